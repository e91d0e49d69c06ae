/*
 * Passes the text to Kotlin's trim, which drops leading and trailing characters that Kotlin counts
 * as whitespace.
 */
package text;

/** Kotlin's String functions under the name RequestSigner calls them by. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without the whitespace at either end. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
