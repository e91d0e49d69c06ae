/*
 * Parses one operator-and-operand step and folds it onto the left operand held in a shared
 * ObjectRef, producing a LogicPredicate. ExpressionParser runs it repeatedly inside transactions
 * and stores each result back into the same ref, so operators chain left to right with no
 * precedence. For example, "a OR b AND c" becomes (a OR b) AND c.
 */
package app.conditions.parser;

import app.parser.OrElseKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import kotlin.jvm.functions.Function1;
import qi.j_2;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Parses an operator and a right-hand expression, combining them with the current left-hand predicate. */
public final class BinaryExpressionParser extends j_2 implements Function1 {
    /**
     * Shared with ExpressionParser, which updates element after each successful step; its value is
     * read only when invoke runs.
     */
    public final ObjectRef<Condition> current;

    @Override
    public Object invoke(final Object arg0) {
        final ParserInput $this$transact = (ParserInput) arg0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$transact, "$this$transact");
        // The AND or OR keyword is combined with the one-or-more whitespace parser, so an operator
        // with no whitespace around it does not match.
        final BooleanOperator operator = (BooleanOperator) $this$transact.apply(
                ParserSequenceKt.sandwich(
                        OrElseKt.orElse(
                                ConditionGrammar.andOperator,
                                ConditionGrammar.orOperator),
                        ConditionGrammar.whitespace));
        // The right side is a single expression (term, NOT form or parenthesised group), not a
        // chain; further operators are picked up by the next loop pass.
        final Condition right = (Condition) $this$transact.apply(ConditionGrammar.expression);
        return new LogicPredicate(current.element, operator, right);
    }

    public BinaryExpressionParser(final ObjectRef<Condition> current) {
        super(1);
        this.current = current;
    }
}
