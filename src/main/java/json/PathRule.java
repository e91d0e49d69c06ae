package json;

import app.parser.ParserInput;

/**
 * Function reference to the path rule of [JsonQueryParser], used for the left operand of a
 * logic expression.
 */
public final class PathRule extends qi.i_2 implements kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery> {
    public PathRule(Object jsonQueryParser) {
        super(1, jsonQueryParser, JsonQueryParser.class, "path", "path(Lcom/allevan/parsimonious/Context;)Lcom/allevan/core/json/JsonQuery;", 0);
    }

    @Override
    public JsonQuery invoke(ParserInput<Character> p0) {
        // Left operand of a logic expression. If it fails, LogicRule does not catch it, so the
        // whole rule fails.
        return JsonQueryParser.path((JsonQueryParser) this.u, p0);
    }
}
