package json;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/** Joins kotlinx.serialization.json.JsonElementKt (getJsonObject). */
public final class JsonElementKt {
    public static JsonObject getJsonObject(JsonElement element) {
        return kotlinx.serialization.json.JsonElementKt.getJsonObject(element);
    }
}
