/*
 * a appends both strings to the caller's builder, so the returned text includes its earlier
 * content.
 */
package androidx.activity;

/** R8 outline helper: appends two strings to a builder and returns its text. */
public final class b_2 {
    private b_2() {
    }

    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
