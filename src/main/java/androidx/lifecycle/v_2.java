/*
 * Entries sit in a LinkedHashMap, so they keep insertion order, and a later put with the same key
 * replaces the value in place.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;

/**
 * Stands for kotlinx.serialization.json.JsonObjectBuilder, whose entries are read as the field a
 * (new JsonObject(builder.a)); n6.a_2.J puts into it. The int is the merged-class selector and is
 * not used.
 */
public final class v_2 {
    public final Map<String, JsonElement> a = new LinkedHashMap<>();

    public v_2(int kind) {
    }
}
