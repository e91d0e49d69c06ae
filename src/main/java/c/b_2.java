/*
 * d hands its four arguments unchanged to LogFormatter.format and returns its string.
 */
package c;

import app.util.LogFormatter;

/** LogFormatter under its shortened name. */
public final class b_2 {
    private b_2() {}

    public static String d(Object subject, StringBuilder prefix, String middle, Object error) {
        return LogFormatter.format(subject, prefix, middle, error);
    }
}
