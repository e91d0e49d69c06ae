/*
 * J wraps the string as a JsonPrimitive, puts it under the key into the builder's a, and returns
 * what that put returns.
 */
package n6;

import androidx.lifecycle.v_2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Joins merged library statics: J is JsonElementBuildersKt.put(builder, key, String).
 */
public final class a_2 {
    public static JsonElement J(v_2 builder, String key, String value) {
        return builder.a.put(key, JsonElementKt.JsonPrimitive(value));
    }
}
