package collections;

import java.util.List;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib).
public final class IterableExtensions {
    private IterableExtensions() {
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }

    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> items) { return kotlin.collections.CollectionsKt.flatten(items); }
}
