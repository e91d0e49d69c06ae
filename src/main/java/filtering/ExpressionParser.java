/*
 * Parses a chain of filter terms. It reads one filterPredicate, then keeps applying LogicParser
 * until a continuation fails, folding each operator and term into one predicate.
 */
package filtering;

import com.allevan.lorroren.filtering.FilteringPredicate;
import app.parser.ParseException;
import app.parser.ParserInput;
import kotlin.jvm.functions.Function1;
import qi.j_2;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ExpressionParser
extends j_2
implements Function1 {
    public static final ExpressionParser INSTANCE;

    static {
        INSTANCE = new ExpressionParser();
    }

    public ExpressionParser() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ParserInput parserInput = (ParserInput) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
        ObjectRef result = new ObjectRef<>();
        // A failure on this first term is not caught, so its ParseException reaches the caller.
        result.element = parserInput.apply(FilterGrammar.filterPredicate);
        try {
            // makes the catch of ParseException legal for the compiler
            if (false) {
                throw (ParseException) null;
            }
            // chain AND/OR terms until the next one fails to parse
            while (true) {
                result.element = parserInput.transact(new LogicParser(result));
            }
        }
        catch (ParseException parseException) {
            // The loop is only left through this catch. result then holds the last fully built
            // predicate, e.g. a single term when no operator follows.
            return (FilteringPredicate) result.element;
        }
    }
}
