package json;

import app.parser.ParseException;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;

/**
 * Function reference to the logic rule of [JsonQueryParser]: a path followed by any number of
 * binary operators, each with its right-hand path. Operators are applied left to right.
 */
public final class LogicRule extends qi.i_2 implements kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery> {
    public LogicRule(Object receiver) {
        super(1, receiver, JsonQueryParser.class, "logic",
                "logic(Lcom/allevan/parsimonious/Context;)Lcom/allevan/core/json/JsonQuery;", 0);
    }

    @Override
    public JsonQuery invoke(ParserInput<Character> input) {
        JsonQueryParser parser = (JsonQueryParser) this.u;
        // Kept outside the try, so a missing first path propagates the ParseException instead of
        // returning.
        JsonQuery expr = (JsonQuery) input.apply(new PathRule(parser));
        try {
            // The parser throws ParseException without declaring it.
            if (false) {
                throw (ParseException) null;
            }
            while (true) {
                // Operators are tried straight after a path. That means `||` is read as OR before
                // logicExpr can treat `|` as the union separator.
                JsonQuery.LogicOperator operator = (JsonQuery.LogicOperator) input.apply(
                        ParserSequenceKt.sandwich(JsonQueryParser.binaryOperator, JsonQueryParser.whitespace));
                JsonQuery right = (JsonQuery) input.apply(new NestedPathRule(parser));
                // Operators are left-associative and have no precedence. For example, `.a == 1 &&
                // .b` becomes Logic(Logic(.a, EQ, 1), AND, .b).
                expr = new JsonQuery.Logic(expr, operator, right);
            }
        } catch (ParseException e) {
            // Any failure after the first path ends the loop. A path with no operator is returned
            // as is, not wrapped in Logic.
            return expr;
        }
    }
}
