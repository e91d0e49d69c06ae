/*
 * Builds maps from pairs of either kind, converting each runtime.Pair to kotlin.Pair first; for a
 * repeated key, the last pair's value wins.
 */
package collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Joins kotlin.collections.MapsKt (kotlin-stdlib); g0=toMap.
public final class MapsKt {
    private MapsKt() {
    }

    /** mapOf of kotlin.Pair or of this project's pair classes (runtime.Pair and its kin). */
    public static <K, V> Map<K, V> mapOf(Object... pairs) { return kotlin.collections.MapsKt.mapOf(pairs(pairs)); }

    /** toMap of an iterable of pairs. */
    public static <K, V> Map<K, V> g0(Iterable<?> pairs) {
        // Copies into a list first, since toMap needs kotlin.Pair items; for example,
        // (a,1),(b,2),(a,3) gives {a=3, b=2}.
        List<kotlin.Pair<K, V>> list = new ArrayList<>();
        for (Object pair : pairs) list.add(pair(pair));
        return kotlin.collections.MapsKt.toMap(list);
    }

    private static <K, V> kotlin.Pair<K, V> pair(Object pair) {
        return pair instanceof runtime.Pair ? ((runtime.Pair<K, V>) pair).toPair() : (kotlin.Pair<K, V>) pair;
    }

    private static kotlin.Pair[] pairs(Object[] pairs) {
        kotlin.Pair[] result = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) result[i] = pair(pairs[i]);
        return result;
    }
}
