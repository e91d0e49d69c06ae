package filtering;

import pi.l_2;
import qi.i_2;

/**
 * Character predicate delegating to FilterGrammar.isAlpha: ASCII letters, '_' and '-'.
 */
public final class AlphaCharFilter3
extends i_2
implements l_2 {
    public static final AlphaCharFilter3 INSTANCE;

    static {
        INSTANCE = new AlphaCharFilter3();
    }

    public AlphaCharFilter3() {
        super(1, FilterGrammar.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public Object p(Object o) {
        return FilterGrammar.isAlpha((Character) o);
    }
}
