package collections;

import java.util.Set;

// Joins kotlin.collections.SetsKt (kotlin-stdlib); S=plus, Q=minus.
public final class SetsKt {
    private SetsKt() {
    }

    public static <T> Set<T> plus(Set<? extends T> items, T element) { return kotlin.collections.SetsKt.plus(items, element); }

    public static <T> Set<T> S(Set<? extends T> items, T element) { return kotlin.collections.SetsKt.plus(items, element); }

    public static <T> Set<T> Q(Set<? extends T> items, T element) { return kotlin.collections.SetsKt.minus(items, element); }
}
