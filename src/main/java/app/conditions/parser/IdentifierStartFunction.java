/*
 * Character predicate delegating to ConditionGrammar.isIdentifierChar; term uses it for an
 * identifier's opening run of letters, '_' or '-'.
 */
package app.conditions.parser;

import kotlin.jvm.functions.Function1;
import qi.i_2;

public final class IdentifierStartFunction extends i_2 implements Function1 {

    public static final IdentifierStartFunction instance = new IdentifierStartFunction();

    public IdentifierStartFunction() {
        super(1, ConditionGrammar.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public Object invoke(final Object arg0) {
        return ConditionGrammar.isIdentifierChar((Character) arg0);
    }
}
