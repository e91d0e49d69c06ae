package json;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Joins kotlinx.serialization.json.JsonElementKt (jsonObject, jsonPrimitive, JsonPrimitive(Number));
 * typeCode is JsonElementUtils.typeCode.
 */
public final class JsonElements {
    public static JsonObject asJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonPrimitive asJsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive primitive(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static int typeCode(JsonElement element) {
        return JsonElementUtils.typeCode(element);
    }
}
