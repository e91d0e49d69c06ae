package ei;

import java.util.Collection;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib).
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> elements) { return kotlin.collections.CollectionsKt.addAll(target, elements); }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }
}
