package collections;

import java.util.List;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib); of=listOf.
public final class CollectionBuilders {
    private CollectionBuilders() {
    }

    public static <T> List<T> of(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
