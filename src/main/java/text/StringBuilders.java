/*
 * Appends value, then end, to the caller's builder, which keeps them, and returns all its text:
 * "(" with 7 and ')' gives "(7)".
 */
package text;

/** R8 outline helper: appends a value and a closing char, and returns the text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
