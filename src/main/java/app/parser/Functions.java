package app.parser;

import kotlin.jvm.functions.Function1;
import pi.l_2;

/**
 * Some grammars hold their parsers and predicates as kotlin Function1, the type pi.l_2 joins; the
 * overloads that take them hand them on here, as the pi.l_2 the library calls.
 */
final class Functions {
    private Functions() {
    }

    @SuppressWarnings("unchecked")
    static <A, B> l_2<A, B> of(Function1<? super A, ? extends B> function) {
        return function instanceof l_2 ? (l_2<A, B>) function : function::invoke;
    }
}
