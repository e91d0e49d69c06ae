/*
 * Wraps the path parsed after a `!` in a negation query; pathQuery maps its result through this.
 */
package json;

public final class NegatedQueryFactory extends qi.i_2 implements kotlin.jvm.functions.Function1<JsonQuery, JsonQuery.Not> {
    public static final NegatedQueryFactory INSTANCE = new NegatedQueryFactory();

    public NegatedQueryFactory () {
        super(1, JsonQuery.Not.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);
    }

    @Override
    public JsonQuery.Not invoke(JsonQuery p0) {
        // That path may itself start with `!`, so `!!a` nests two negations.
        return new JsonQuery.Not(p0);
    }
}
