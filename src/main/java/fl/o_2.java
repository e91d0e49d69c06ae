/*
 * Forwards startsWith and isBlank to the standard library; F is true for empty or whitespace-only
 * text.
 */
package fl;

// Joins kotlin.text.StringsKt (kotlin-stdlib); D=startsWith, F=isBlank.
public final class o_2 {
    private o_2() {
    }

    /** startsWith with the default-argument mask of the compiled call (bit 2: ignoreCase defaults to false). */
    public static boolean D(String text, String prefix, boolean ignoreCase, int mask) { return kotlin.text.StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase); }

    public static boolean F(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}
