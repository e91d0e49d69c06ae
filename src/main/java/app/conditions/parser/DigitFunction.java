/*
 * Character predicate accepting ASCII digits. ConditionGrammar.term uses it after an identifier's
 * first run, so digits can follow but cannot start an identifier's first run.
 */
package app.conditions.parser;

import app.parser.ParserInput;
import kotlin.jvm.functions.Function1;
import qi.i_2;

public final class DigitFunction extends i_2 implements Function1 {

    public static final DigitFunction instance = new DigitFunction();

    public DigitFunction() {
        super(1, ConditionGrammar.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public Object invoke(final Object arg0) {
        final char p0 = (Character) arg0;
        final Function1<ParserInput<Character>, String> optionalWhitespace = ConditionGrammar.optionalWhitespace;

        // ':' is the character after '9', so the range is '0' through '9'.
        return '0' <= p0 && p0 < ':';
    }
}
