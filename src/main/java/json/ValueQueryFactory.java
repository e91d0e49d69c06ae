/*
 * Wraps a literal JSON value parsed by JsonGrammar.VALUE_PARSER into a query, which typedValue
 * uses as the first part of a path.
 */
package json;

import kotlinx.serialization.json.JsonElement;

/**
 * Wraps a literal JSON value into a query.
 */
public final class ValueQueryFactory extends qi.i_2 implements kotlin.jvm.functions.Function1<JsonElement, JsonQuery.Json> {
    public static final ValueQueryFactory INSTANCE = new ValueQueryFactory();

    public ValueQueryFactory() {
        super(1, JsonQuery.Json.class, "<init>", "<init>(Lkotlinx/serialization/json/JsonElement;)V", 0);
    }

    @Override
    public JsonQuery.Json invoke(JsonElement p0) {
        // filterChain tries typedValue before accessChain, so input that parses as JSON becomes a
        // literal.
        return new JsonQuery.Json(p0);
    }
}
