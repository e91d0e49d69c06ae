/*
 * Turns a matched key string, quoted or unquoted, into a key query; quotedValue maps its result
 * through this.
 */
package json;

public final class StringLiteralFactory extends qi.i_2 implements kotlin.jvm.functions.Function1<String, JsonQuery.Key> {
    public static final StringLiteralFactory INSTANCE = new StringLiteralFactory();

    public StringLiteralFactory () {
        super(1, JsonQuery.Key.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public JsonQuery.Key invoke(String p0) {
        return new JsonQuery.Key(p0);
    }
}
