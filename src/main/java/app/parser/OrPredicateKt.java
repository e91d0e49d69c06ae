/*
 * Combines two predicates through OrPredicate into one that accepts whatever either accepts.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

public final class OrPredicateKt {
    public static final <T> Function1<T, Boolean> or(Function1<? super T, Boolean> first, Function1<? super T, Boolean> second) {
        return new OrPredicate(first, second);
    }
}
