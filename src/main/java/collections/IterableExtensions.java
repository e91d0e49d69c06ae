/*
 * Forwards to Kotlin collection functions for Java callers.
 */
package collections;

import java.util.List;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib).
public final class IterableExtensions {
    private IterableExtensions() {
    }

    /**
     * Gives the size when items is a Collection, otherwise fallback: a list of 3 gives 3, while a
     * bare Iterable with fallback 10 gives 10.
     */
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }

    /**
     * Concatenates the inner iterables in order.
     */
    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> items) { return kotlin.collections.CollectionsKt.flatten(items); }

    /** flatten for a list of raw lists, as RecipeCollector builds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> List<T> flatten(List<List> items) { return kotlin.collections.CollectionsKt.flatten((Iterable) items); }
}
