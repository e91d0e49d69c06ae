package vk;

/** R8 outline helper: appends a value and a closing char, and returns the text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
