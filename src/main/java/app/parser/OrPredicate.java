/*
 * Short-circuiting OR of two predicates on one value: the second is invoked only when the first
 * returns false, so with a first predicate that accepts 'a', the value 'a' never reaches the
 * second.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class OrPredicate extends j_2 implements Function1 {
    public final Function1 $first;
    public final Function1 $second;

    public OrPredicate(Function1 first, Function1 second) {
        super(1);
        this.$first = first;
        this.$second = second;
    }

    @Override
    public Object invoke(Object value) {
        return (Boolean) this.$first.invoke(value) || ((Boolean) this.$second.invoke(value)).booleanValue();
    }
}
