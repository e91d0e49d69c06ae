package json;

/**
 * Creates the filter query for a bracket expression, as a constructor reference.
 */
public final class BracketQueryFactory extends qi.i_2 implements kotlin.jvm.functions.Function1<JsonQuery, JsonQuery.Filter> {
    public static final BracketQueryFactory INSTANCE = new BracketQueryFactory();

    public BracketQueryFactory() {
        super(1, JsonQuery.Filter.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);
    }

    @Override
    public JsonQuery.Filter invoke(JsonQuery p0) {
        // Wraps the logic expression found between `[` and `]`, after surrounding whitespace is
        // skipped.
        return new JsonQuery.Filter(p0);
    }
}
