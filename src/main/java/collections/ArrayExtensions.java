package collections;

import java.util.List;

// Joins kotlin.collections.ArraysKt (kotlin-stdlib).
public final class ArrayExtensions {
    private ArrayExtensions() {
    }

    public static <T> List<T> asList(T[] items) { return kotlin.collections.ArraysKt.asList(items); }
}
