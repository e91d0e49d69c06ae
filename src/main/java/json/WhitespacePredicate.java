/*
 * Tells whether a character is whitespace, as a Function1 that the whitespace parser repeats zero
 * or more times between tokens.
 */
package json;

/**
 * Whitespace character predicate function.
 */
public final class WhitespacePredicate extends qi.i_2 implements kotlin.jvm.functions.Function1<Character, Boolean> {
    public WhitespacePredicate() {
        super(1, fl.a_2.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public Boolean invoke(Character c) {
        char p0 = c.charValue();
        // kotlin.text.CharsKt.isWhitespace also accepts Unicode whitespace, not just spaces and
        // tabs.
        return Boolean.valueOf(kotlin.text.CharsKt.isWhitespace(p0));
    }

    public static final WhitespacePredicate INSTANCE = new WhitespacePredicate();
}
