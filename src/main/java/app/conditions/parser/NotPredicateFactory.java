/*
 * Wraps a parsed Condition in a NotPredicate; NotExpressionParser maps its operand through the
 * shared instance and rejects null input.
 */
package app.conditions.parser;

import kotlin.jvm.functions.Function1;
import qi.i_2;

public final class NotPredicateFactory extends i_2 implements Function1 {

    public static final NotPredicateFactory instance = new NotPredicateFactory();

    public NotPredicateFactory() {
        super(1, NotPredicate.class, "<init>", "<init>(Lcom/allevan/core/conditions/parser/Predicate;)V", 0);
    }

    @Override
    public Object invoke(final Object arg0) {
        final Condition p0 = (Condition) arg0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        return new NotPredicate(p0);
    }
}
