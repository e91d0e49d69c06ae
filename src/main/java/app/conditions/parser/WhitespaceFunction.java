/*
 * Kotlin isWhitespace test; oneOrMoreChars uses it for ConditionGrammar.whitespace, the required
 * gap around keywords.
 */
package app.conditions.parser;

import kotlin.jvm.functions.Function1;
import qi.i_2;

public final class WhitespaceFunction extends i_2 implements Function1 {

    public static final WhitespaceFunction instance = new WhitespaceFunction();

    public WhitespaceFunction() {
        super(1, fl.a_2.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public Object invoke(final Object arg0) {
        return kotlin.text.CharsKt.isWhitespace((Character) arg0);
    }
}
