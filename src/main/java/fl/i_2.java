/*
 * Wraps a Regex built from a pattern and one option; a is true only when the whole input matches.
 */
package fl;

// Hands on to kotlin.text.Regex (kotlin-stdlib), a final class; a=matches.
public final class i_2 {
    public final kotlin.text.Regex regex;

    /** The int is the RegexOption as R8 unboxes an enum: its ordinal plus one (1 = IGNORE_CASE). */
    public i_2(String pattern, int option) {
        // An option of 0, or above the option count, fails with ArrayIndexOutOfBoundsException.
        this.regex = new kotlin.text.Regex(pattern, kotlin.text.RegexOption.values()[option - 1]);
    }

    public boolean a(CharSequence input) {
        return regex.matches(input);
    }
}
