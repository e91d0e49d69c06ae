package fl;

import java.util.List;

// Joins kotlin.text.StringsKt (kotlin-stdlib); u0=take, v0=toList.
public final class u {
    private u() {
    }

    public static String u0(String text, int count) { return kotlin.text.StringsKt.take(text, count); }

    public static List<Character> v0(CharSequence text) { return kotlin.text.StringsKt.toList(text); }
}
