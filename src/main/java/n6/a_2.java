package n6;

import androidx.lifecycle.v_2;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Joins merged library statics: J is JsonElementBuildersKt.put(builder, key, String), A is
 * CollectionsKt.listOf(element), k is RangesKt.downTo.
 */
public final class a_2 {
    public static JsonElement J(v_2 builder, String key, String value) {
        return builder.a.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static <T> List<T> A(T element) {
        return CollectionsKt.listOf(element);
    }

    public static IntProgression k(int from, int to) {
        return RangesKt.downTo(from, to);
    }
}
