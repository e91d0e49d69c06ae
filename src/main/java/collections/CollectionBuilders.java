package collections;

import java.util.Set;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib); of=setOf.
public final class CollectionBuilders {
    private CollectionBuilders() {
    }

    public static <T> Set<T> of(T element) { return kotlin.collections.SetsKt.setOf(element); }
}
