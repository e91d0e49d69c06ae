/*
 * Parses one continuation of an expression: an AND or OR operator applied with optionalWhitespace
 * through sandwich, then one filterPredicate term. It returns a Logic node whose left side is the
 * predicate built so far in the shared result reference. ExpressionParser writes that node back,
 * so operators group to the left with no precedence: TAG a OR TAG b AND TAG c becomes
 * Logic(Logic(a, OR, b), AND, c).
 */
package filtering;

import com.allevan.lorroren.filtering.FilteringPredicate;
import app.parser.OrElseKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import kotlin.jvm.functions.Function1;
import qi.j_2;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LogicParser
extends j_2
implements Function1 {
    public final ObjectRef<FilteringPredicate> result;

    public LogicParser(ObjectRef<FilteringPredicate> result) {
        super(1);
        this.result = result;
    }

    @Override
    public Object invoke(Object o) {
        ParserInput parserInput = (ParserInput) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
        // andOperator is tried before orOperator.
        FilteringPredicate.Operator operator = (FilteringPredicate.Operator)parserInput.apply(ParserSequenceKt.sandwich(OrElseKt.orElse(FilterGrammar.andOperator, FilterGrammar.orOperator), FilterGrammar.optionalWhitespace));
        FilteringPredicate filteringPredicate = (FilteringPredicate)parserInput.apply(FilterGrammar.filterPredicate);
        return new FilteringPredicate.Logic((FilteringPredicate)this.result.element, operator, filteringPredicate);
    }
}
