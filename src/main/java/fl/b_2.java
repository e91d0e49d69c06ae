package fl;

// Joins kotlin.text.CharsKt (kotlin-stdlib); d=isWhitespace.
public final class b_2 {
    private b_2() {
    }

    public static boolean d(char c) { return kotlin.text.CharsKt.isWhitespace(c); }
}
