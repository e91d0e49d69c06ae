/*
 * Builds a path query from the parsed parts of a path: the first part, then any later parts in
 * order.
 */
package json;

import java.util.List;

public final class ListQueryFactory extends qi.i_2 implements kotlin.jvm.functions.Function1<List<? extends JsonQuery>, JsonQuery.Path2> {
    /**
     * The single instance that rootQuery passes to map.
     */
    public static final ListQueryFactory INSTANCE = new ListQueryFactory();

    public ListQueryFactory() {
        super(1, JsonQuery.Path2.class, "<init>", "<init>(Ljava/util/List;)V", 0);
    }

    @Override
    public JsonQuery.Path2 invoke(List<? extends JsonQuery> p0) {
        return new JsonQuery.Path2(p0);
    }
}
