package hashing;

public final class HashUtils {
    /** Adds the text's hash to the running value and multiplies by the factor. */
    public static int addHash(String text, int running, int factor) {
        return (text.hashCode() + running) * factor;
    }
}
