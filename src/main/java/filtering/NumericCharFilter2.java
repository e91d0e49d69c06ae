/*
 * Singleton character predicate that FilterGrammar.tagName combines with AlphaCharFilter3, so tag
 * names may contain digits anywhere.
 */
package filtering;

import kotlin.jvm.functions.Function1;
import qi.i_2;
import app.parser.ParserInput;

public final class NumericCharFilter2
extends i_2
implements Function1 {
    public static final NumericCharFilter2 INSTANCE;

    static {
        INSTANCE = new NumericCharFilter2();
    }

    public NumericCharFilter2() {
        super(1, FilterGrammar.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public Object invoke(Object o) {
        char c = (Character) o;
        // touching FilterGrammar makes sure its parsers are initialised
        Function1<ParserInput<Character>, String> whitespaces = FilterGrammar.whitespaces;
        // ':' follows '9', so only '0' to '9' pass; e.g. '0' is true, while '/' and ':' are false.
        return '0' <= c && c < ':';
    }
}
