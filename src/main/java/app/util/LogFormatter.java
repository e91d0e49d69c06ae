/*
 * Every method gives the same result as format; only the names differ.
 */
package app.util;

/** Builds the "... of X went wrong: error" line that decoding failures log, under its several names. */
public final class LogFormatter {
    private LogFormatter() {
    }

    /**
     * Appends into the caller's builder and returns all its text, so the builder keeps what was
     * added: "Decoding of ", Event and " went wrong: " give "Decoding of Event went wrong: "
     * followed by the error's toString. A null subject or error appends "null".
     */
    public static String format(Object subject, StringBuilder prefix, String middle, Object error) {
        return prefix.append(subject).append(middle).append(error).toString();
    }

    public static String describeFailure(Object subject, StringBuilder prefix, String middle, Object error) {
        return format(subject, prefix, middle, error);
    }

    public static String formatFailure(Object subject, StringBuilder prefix, String middle, Object error) {
        return format(subject, prefix, middle, error);
    }

    public static String buildMessage(Object subject, StringBuilder prefix, String middle, Object error) {
        return format(subject, prefix, middle, error);
    }

    public static String join(Object subject, StringBuilder prefix, String middle, Object error) {
        return format(subject, prefix, middle, error);
    }

    public static String describe(Object subject, StringBuilder prefix, String middle, Object error) {
        return format(subject, prefix, middle, error);
    }
}
