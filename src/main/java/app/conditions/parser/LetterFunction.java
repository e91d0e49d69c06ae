/*
 * Also delegates to isIdentifierChar, so it accepts '_' and '-' as well as letters; term ORs it
 * with DigitFunction.
 */
package app.conditions.parser;

import kotlin.jvm.functions.Function1;
import qi.i_2;

public final class LetterFunction extends i_2 implements Function1 {

    public static final LetterFunction instance = new LetterFunction();

    public LetterFunction() {
        super(1, ConditionGrammar.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public Object invoke(final Object arg0) {
        return ConditionGrammar.isIdentifierChar((Character) arg0);
    }
}
