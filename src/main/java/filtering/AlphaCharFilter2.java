/*
 * Singleton Function1 that casts its argument to Character and returns FilterGrammar.isAlpha for
 * it; FilterGrammar.identifier combines it with NumericCharFilter for the characters after the
 * first.
 */
package filtering;

import kotlin.jvm.functions.Function1;
import qi.i_2;

public final class AlphaCharFilter2
extends i_2
implements Function1 {
    public static final AlphaCharFilter2 INSTANCE;

    static {
        INSTANCE = new AlphaCharFilter2();
    }

    public AlphaCharFilter2() {
        super(1, FilterGrammar.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public Object invoke(Object o) {
        return FilterGrammar.isAlpha((Character) o);
    }
}
