/*
 * Whitespace test based on Kotlin's CharsKt.isWhitespace; zeroOrMoreChars uses it for
 * ConditionGrammar.optionalWhitespace.
 */
package app.conditions.parser;

import kotlin.jvm.functions.Function1;
import qi.i_2;

public final class OptionalWhitespaceFunction extends i_2 implements Function1 {

    public static final OptionalWhitespaceFunction instance = new OptionalWhitespaceFunction();

    public OptionalWhitespaceFunction() {
        super(1, fl.a_2.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public Object invoke(final Object arg0) {
        return kotlin.text.CharsKt.isWhitespace((Character) arg0);
    }
}
