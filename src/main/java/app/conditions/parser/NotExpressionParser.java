/*
 * Parses "NOT" followed by one expression and wraps the operand in a NotPredicate. It is reached
 * through the lazy first alternative of ConditionGrammar.expression.
 */
package app.conditions.parser;

import app.parser.ParserCombinatorsKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import kotlin.jvm.functions.Function1;
import qi.j_2;

/** Parses an expression with a prepended "NOT" operator. */
public final class NotExpressionParser extends j_2 implements Function1 {

    public static final NotExpressionParser INSTANCE = new NotExpressionParser();

    public NotExpressionParser() {
        super(1);
    }

    @Override
    public Object invoke(final Object arg0) {
        final ParserInput $this$transact = (ParserInput) arg0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$transact, "$this$transact");
        // Requires at least one whitespace character after the keyword.
        $this$transact.apply(ParserSequenceKt.keepLeft(androidx.appcompat.widget.k_2.A("NOT"), ConditionGrammar.whitespace));
        // The operand is a single expression, not an AND/OR chain, so "NOT a AND b" becomes (NOT
        // a) AND b once ExpressionParser continues.
        final NotPredicate predicate = (NotPredicate) $this$transact.apply(ParserCombinatorsKt.map(ConditionGrammar.expression, NotPredicateFactory.instance));
        return predicate;
    }
}
