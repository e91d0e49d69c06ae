package fl;

// Hands on to kotlin.text.Regex (kotlin-stdlib), a final class; a=matches.
public final class i_2 {
    public final kotlin.text.Regex regex;

    /** The int is the compiled call's default-argument mask: no option. */
    public i_2(String pattern, int mask) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public boolean a(CharSequence input) {
        return regex.matches(input);
    }
}
