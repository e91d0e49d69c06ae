/*
 * Forwards to the standard library's startsWith; with mask bit 2 set, ignoreCase counts as false
 * whatever was passed.
 */
package fl;

// Joins kotlin.text.StringsKt (kotlin-stdlib); D=startsWith.
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean D(String text, String prefix, boolean ignoreCase, int mask) { return kotlin.text.StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase); }
}
