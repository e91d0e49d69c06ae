/*
 * concat is a second name for appendAndBuild. Both append first and then second to the caller's
 * builder, changing it, and return its whole text.
 */
package androidx.activity;

/** R8 outline helper: appends two strings to a builder and returns its text. */
public final class StringBuilderTails {
    private StringBuilderTails() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }
}
