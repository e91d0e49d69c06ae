/*
 * One hash step under three names. For example, text "a" (hash 97), running 0 and factor 31 give
 * (97 + 0) * 31 = 3007. The int product wraps on overflow, and a null text throws
 * NullPointerException.
 */
package hashing;

/** The hash step of generated hashCode methods: adds the text's hash to the running value and multiplies by the factor. */
public final class HashUtils {
    public static int addHash(String text, int running, int factor) {
        return (text.hashCode() + running) * factor;
    }

    public static int combine(String text, int running, int factor) {
        return addHash(text, running, factor);
    }

    public static int combineHash(String text, int running, int factor) {
        return addHash(text, running, factor);
    }
}
