/*
 * Holds two static string joins, and concat forwards to join.
 */
package strings;

/** R8 outline helper: joins two strings. */
public final class MessageFormat {
    private MessageFormat() {
    }

    public static String join(String first, String second) {
        // A null argument appears as "null", e.g. join(null, "x") gives "nullx".
        return first + second;
    }

    public static String concat(String first, String second) {
        return join(first, second);
    }
}
