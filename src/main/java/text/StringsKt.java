package text;

// Joins kotlin.text.StringsKt (kotlin-stdlib).
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
}
