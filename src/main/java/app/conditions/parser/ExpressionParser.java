/*
 * Parses an expression followed by any number of AND/OR steps, building a left-nested
 * LogicPredicate tree. It is the parser used for the top-level document and for parenthesised
 * groups. Parsing stops at the first step that fails, leaving the remaining input to the caller.
 */
package app.conditions.parser;

import app.parser.ParseException;
import app.parser.ParserInput;
import kotlin.jvm.functions.Function1;
import qi.j_2;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Parses a sequence of terms or parenthesised sub-predicates separated by infix binary operators. */
public final class ExpressionParser extends j_2 implements Function1 {

    public static final ExpressionParser INSTANCE = new ExpressionParser();

    public ExpressionParser() {
        super(1);
    }

    @Override
    public Object invoke(final Object arg0) {
        final ParserInput parser = (ParserInput) arg0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "$this$null");
        // Holds the tree built so far; BinaryExpressionParser reads it as the left operand of the
        // next step.
        final ObjectRef current = new ObjectRef();
        current.element = parser.apply(ConditionGrammar.expression);

        // This loop ends only through a ParseException from a failed step.
        while (true) {
            try {
                if (false) {
                    throw (ParseException) null;
                } else {
                    // Each successful step replaces the tree. For "a AND b OR c" the first pass
                    // gives LogicPredicate(a, AND, b), and the second wraps that with OR c.
                    current.element = parser.transact(new BinaryExpressionParser(current));
                }
            } catch (ParseException e) {
                // The last complete tree is returned. Input from the failed step is left for the
                // enclosing parser, such as the ')' or eof check.
                return (Condition) current.element;
            }
        }
    }
}
