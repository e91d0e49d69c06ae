/*
 * Turns mixed pair arguments into kotlin.Pair before building maps: runtime.Pair values go through
 * toPair, and anything else is cast. A later pair with a repeated key overwrites the earlier one.
 */
package collections;

import java.util.HashMap;
import java.util.Map;

// Joins kotlin.collections.MapsKt (kotlin-stdlib), for kotlin.Pair or this project's pair classes (runtime.Pair and its kin).
public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> Map<K, V> mapOf(Object... pairs) { return kotlin.collections.MapsKt.mapOf(pairs(pairs)); }

    public static <K, V> HashMap<K, V> hashMapOf(Object... pairs) { return kotlin.collections.MapsKt.hashMapOf(pairs(pairs)); }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) { return kotlin.collections.MapsKt.toMap(map); }

    private static <K, V> kotlin.Pair<K, V> pair(Object pair) {
        // An argument that is neither pair type throws ClassCastException here.
        return pair instanceof runtime.Pair ? ((runtime.Pair<K, V>) pair).toPair() : (kotlin.Pair<K, V>) pair;
    }

    private static kotlin.Pair[] pairs(Object[] pairs) {
        kotlin.Pair[] result = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) result[i] = pair(pairs[i]);
        return result;
    }
}
