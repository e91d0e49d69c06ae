package fl;

import java.nio.charset.Charset;

// Joins kotlin.text.Charsets (kotlin-stdlib); a=UTF_8.
public final class Charsets {
    private Charsets() {
    }

    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
