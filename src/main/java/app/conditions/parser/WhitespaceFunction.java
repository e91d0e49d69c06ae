package app.conditions.parser;

import pi.l_2;
import qi.i_2;

/**
 * Same test as OptionalWhitespaceFunction, but ConditionGrammar.whitespace requires at least one
 * match.
 */
public final class WhitespaceFunction extends i_2 implements l_2 {

    public static final WhitespaceFunction instance = new WhitespaceFunction();

    public WhitespaceFunction() {
        super(1, fl.a_2.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public Object p(final Object arg0) {
        return kotlin.text.CharsKt.isWhitespace((Character) arg0);
    }
}
