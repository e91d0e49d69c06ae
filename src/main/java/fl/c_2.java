package fl;

import java.nio.charset.Charset;

// Joins kotlin.text.Charsets (kotlin-stdlib); a=UTF_8.
public final class c_2 {
    private c_2() {
    }

    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
