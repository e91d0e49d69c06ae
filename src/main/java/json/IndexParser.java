/*
 * Converts an index token such as "-2" into an index query holding that integer.
 */
package json;

/**
 * Factory for the index query.
 */
public final class IndexParser extends qi.j_2 implements kotlin.jvm.functions.Function1<String, JsonQuery.Index> {
    public static final IndexParser INSTANCE = new IndexParser();

    public IndexParser() {
        super(1);
    }

    @Override
    public JsonQuery.Index invoke(String s) {
        // Values outside the int range make parseInt throw NumberFormatException.
        return new JsonQuery.Index(Integer.parseInt(s));
    }
}
