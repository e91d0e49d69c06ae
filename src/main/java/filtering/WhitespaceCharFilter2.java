package filtering;

import kotlin.jvm.functions.Function1;
import qi.i_2;

/**
 * Character predicate used by FilterGrammar's whitespace parsers; the test is delegated to
 * kotlin.text.CharsKt.isWhitespace.
 */
public final class WhitespaceCharFilter2
extends i_2
implements Function1 {
    public static final WhitespaceCharFilter2 INSTANCE;

    static {
        INSTANCE = new WhitespaceCharFilter2();
    }

    public WhitespaceCharFilter2() {
        super(1, fl.a_2.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public Object invoke(Object o) {
        return kotlin.text.CharsKt.isWhitespace((Character) o);
    }
}
