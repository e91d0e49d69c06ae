/*
 * Builder lambda that EncryptedStorageProviderBinder passes to JsonKt.Json. It makes the resulting
 * Json skip unknown object keys when decoding instead of failing.
 */
package app.localstorage;

public final class JsonConfigurer extends qi.j_2 implements kotlin.jvm.functions.Function1 {
    public static final JsonConfigurer instance = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    /**
     * Sets ignoreUnknownKeys to true, then returns kotlin.Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object builder) {
        kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) builder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setIgnoreUnknownKeys(true);
        // The builder is configured by mutation, so Unit is the only result the lambda needs.
        return kotlin.Unit.INSTANCE;
    }
}
