/*
 * Forwards to the Kotlin collection functions so Java code can call them; the input is left
 * unchanged.
 */
package collections;

import java.util.Comparator;
import java.util.List;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib); join=joinToString.
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * sortedWith is stable: elements the comparator calls equal keep their input order.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) { return kotlin.collections.CollectionsKt.sortedWith(items, comparator); }

    public static <T> List<T> toList(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toList(items); }

    public static <T> List<T> toMutableList(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toMutableList(items); }

    /** joinToString with the default arguments. */
    public static <T> String join(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.joinToString(items, ", ", "", "", -1, "...", null); }
}
