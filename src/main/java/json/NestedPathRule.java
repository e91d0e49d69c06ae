package json;

import app.parser.ParserInput;

/**
 * Function reference to the path rule of [JsonQueryParser], used for the right operand of a
 * logic expression.
 */
public final class NestedPathRule extends qi.i_2 implements kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery> {
    public NestedPathRule(Object query) {
        super(1, query, JsonQueryParser.class, "path", "path(Lcom/allevan/parsimonious/Context;)Lcom/allevan/core/json/JsonQuery;", 0);
    }

    @Override
    public JsonQuery invoke(ParserInput<Character> p0) {
        // Right operand after an operator. If it fails, LogicRule stops looping and keeps what it
        // has built.
        return JsonQueryParser.path((JsonQueryParser) this.u, p0);
    }
}
