package tl;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Joins kotlinx.serialization.json.JsonElementKt: b, c and e are JsonPrimitive(Boolean / Number /
 * String), g is JsonPrimitive.boolean.
 */
public final class g_2 {
    public static JsonPrimitive b(Boolean value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive c(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive e(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static boolean g(JsonPrimitive primitive) {
        return JsonElementKt.getBoolean(primitive);
    }
}
