package text;

import java.nio.charset.Charset;

// Joins kotlin.text.Charsets (kotlin-stdlib).
public final class Charsets {
    private Charsets() {
    }

    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
