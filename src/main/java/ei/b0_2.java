/*
 * c0 builds a read-only map from Kotlin pairs, with the last pair winning when keys repeat; i0
 * returns a new mutable copy of the map.
 */
package ei;

import java.util.Map;

// Joins kotlin.collections.MapsKt (kotlin-stdlib); c0=mapOf, i0=toMutableMap.
public final class b0_2 {
    private b0_2() {
    }

    public static <K, V> Map<K, V> c0(kotlin.Pair<? extends K, ? extends V>[] pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }

    public static <K, V> Map<K, V> i0(Map<? extends K, ? extends V> map) { return kotlin.collections.MapsKt.toMutableMap(map); }
}
