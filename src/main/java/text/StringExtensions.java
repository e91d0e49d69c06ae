/*
 * Forwards to Kotlin's endsWith and honours ignoreCase only while bit value 2 of mask is clear, so
 * mask 2 with ignoreCase true still compares case-sensitively.
 */
package text;

/** kotlin.text string tests as the compiled default-argument calls pass them. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** endsWith with the default-argument mask of the compiled call (bit 2: case-sensitive). */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }
}
