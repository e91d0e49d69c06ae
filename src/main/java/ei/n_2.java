package ei;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib); U=collectionSizeOrDefault.
public final class n_2 {
    private n_2() {
    }

    public static <T> int U(Iterable<? extends T> items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }
}
