package collections;

import java.util.List;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib); U=collectionSizeOrDefault.
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <R> List<R> filterIsInstance(Iterable<?> items, Class<R> klass) { return kotlin.collections.CollectionsKt.filterIsInstance(items, klass); }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }

    public static <T> int U(Iterable<? extends T> items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }

    public static <T> int sizeOrDefault(Iterable<? extends T> items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }
}
