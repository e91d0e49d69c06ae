/*
 * failureMessage returns exactly what LogFormatter.format builds from the subject, the prefix
 * builder, the middle text and the error.
 */
package helpers;

/** A name of app.util.LogFormatter's line builder. */
public final class MessageHelpers {
    private MessageHelpers() {
    }

    public static String failureMessage(Object subject, StringBuilder prefix, String middle, Object error) {
        return app.util.LogFormatter.format(subject, prefix, middle, error);
    }
}
