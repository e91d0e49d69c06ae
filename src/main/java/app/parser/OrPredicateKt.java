package app.parser;

import pi.l_2;

public final class OrPredicateKt {
    /**
     * Builds an OrPredicate, which accepts a value when either predicate does.
     */
    public static final <T> l_2<T, Boolean> or(l_2<? super T, Boolean> first, l_2<? super T, Boolean> second) {
        return new OrPredicate(first, second);
    }
}
