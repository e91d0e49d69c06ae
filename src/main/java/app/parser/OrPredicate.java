package app.parser;

import kotlin.jvm.functions.Function1;
import pi.l_2;

import qi.j_2;

public final class OrPredicate extends j_2 implements l_2 {
    public final l_2 $first;
    public final l_2 $second;

    public OrPredicate(l_2 first, l_2 second) {
        super(1);
        this.$first = first;
        this.$second = second;
    }

    public OrPredicate(Function1 first, Function1 second) {
        this(Functions.of(first), Functions.of(second));
    }

    @Override
    public Object p(Object value) {
        // Short-circuit: second is never called when first returns true.
        return (Boolean) this.$first.p(value) || ((Boolean) this.$second.p(value)).booleanValue();
    }
}
