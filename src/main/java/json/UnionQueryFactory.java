/*
 * Builds the path query for a logic expression from the `|`-separated alternatives that logicExpr
 * collects.
 */
package json;

import java.util.List;

public final class UnionQueryFactory extends qi.i_2 implements kotlin.jvm.functions.Function1<List<? extends JsonQuery>, JsonQuery.Path2> {
    public static final UnionQueryFactory INSTANCE = new UnionQueryFactory();

    public UnionQueryFactory () {
        super(1, JsonQuery.Path2.class, "<init>", "<init>(Ljava/util/List;)V", 0);
    }

    @Override
    public JsonQuery.Path2 invoke(List<? extends JsonQuery> p0) {
        // The result is the same Path2 type that ListQueryFactory builds for a plain path.
        return new JsonQuery.Path2(p0);
    }
}
