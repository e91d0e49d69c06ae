/*
 * Forwards split and substringAfterLast to the standard library, with mask bits putting default
 * values in place of some arguments.
 */
package fl;

import java.util.List;

// Joins kotlin.text.StringsKt (kotlin-stdlib); j0=split, p0=substringAfterLast.
public final class s_2 {
    private s_2() {
    }

    /** split with the default-argument mask of the compiled call. */
    public static List<String> j0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        // Bit 2 forces case-sensitive splitting and bit 4 sets limit 0, meaning no limit; with
        // mask 6 both passed values are ignored.
        return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** substringAfterLast with the default-argument mask of the compiled call. */
    public static String p0(String text, String delimiter, String missing, int mask) {
        // With bit 2 set, a missing delimiter returns the whole text instead of missing.
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, (mask & 2) != 0 ? text : missing);
    }
}
