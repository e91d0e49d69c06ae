/*
 * Example: combine(null, 7, 31) gives (0 + 7) * 31 = 217; int overflow wraps around.
 */
package dbutil;

public final class HashUtils {
    /** Adds the text's hash (0 for null) to the running value and multiplies by the factor. */
    public static int combine(String text, int running, int factor) {
        return ((text == null ? 0 : text.hashCode()) + running) * factor;
    }
}
