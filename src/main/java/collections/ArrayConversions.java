package collections;

// Joins kotlin.collections.ArraysKt (kotlin-stdlib); toIterable=asIterable.
public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static <T> Iterable<T> toIterable(T[] items) { return kotlin.collections.ArraysKt.asIterable(items); }
}
