/*
 * Appends subject, middle and error onto the caller's prefix builder and returns the builder's
 * whole text.
 */
package app.util;

/** LogFormatter.format under the name the services' decoder calls it by. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String build(Object subject, StringBuilder prefix, String middle, Object error) {
        return LogFormatter.format(subject, prefix, middle, error);
    }
}
