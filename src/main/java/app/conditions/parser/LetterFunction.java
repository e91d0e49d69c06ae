package app.conditions.parser;

import pi.l_2;
import qi.i_2;

/**
 * Same check as IdentifierStartFunction. It is combined with DigitFunction for the identifier's
 * tail.
 */
public final class LetterFunction extends i_2 implements l_2 {

    public static final LetterFunction instance = new LetterFunction();

    public LetterFunction() {
        super(1, ConditionGrammar.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public Object p(final Object arg0) {
        return ConditionGrammar.isIdentifierChar((Character) arg0);
    }
}
