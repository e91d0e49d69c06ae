package json;

import app.parser.ParserInput;

/**
 * Function reference to the path rule of [JsonQueryParser], used for the path after `!`.
 */
public final class NegatedPathRule extends qi.i_2 implements kotlin.jvm.functions.Function1<ParserInput<Character>, JsonQuery> {
    public NegatedPathRule(Object receiver) {
        super(1, receiver, JsonQueryParser.class, "path",
                "path(Lcom/allevan/parsimonious/Context;)Lcom/allevan/core/json/JsonQuery;", 0);
    }

    @Override
    public JsonQuery invoke(ParserInput<Character> input) {
        // Re-enters path() itself, so negations can nest, and each `!` adds one Not around the
        // path after it.
        return JsonQueryParser.path((JsonQueryParser) this.u, input);
    }
}
