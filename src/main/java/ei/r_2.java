package ei;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib): e0=distinct, k0=first, m0=firstOrNull, n0=getOrNull, q0=joinToString, t0=lastOrNull, u0=minus, x0=plus, D0=sorted, E0=sortedWith, H0=toList, J0=toMutableList, N0=zip.
public final class r_2 {
    private r_2() {
    }

    public static <T> List<T> e0(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.distinct(items); }

    public static <T> T k0(List<? extends T> items) { return kotlin.collections.CollectionsKt.first(items); }

    public static <T> T m0(List<? extends T> items) { return kotlin.collections.CollectionsKt.firstOrNull(items); }

    public static <T> T n0(List<? extends T> items, int index) { return kotlin.collections.CollectionsKt.getOrNull(items, index); }

    /** joinToString with the default-argument mask of the compiled call. */
    public static <T> String q0(Iterable<? extends T> items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }

    public static <T> T t0(List<? extends T> items) { return kotlin.collections.CollectionsKt.lastOrNull(items); }

    public static <T> List<T> u0(Iterable<? extends T> items, T element) { return kotlin.collections.CollectionsKt.minus(items, element); }

    public static <T> List<T> x0(Collection<? extends T> items, Iterable<? extends T> elements) { return kotlin.collections.CollectionsKt.plus(items, elements); }

    public static <T extends Comparable<? super T>> List<T> D0(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.sorted(items); }

    public static <T> List<T> E0(Iterable<? extends T> items, Comparator<? super T> comparator) { return kotlin.collections.CollectionsKt.sortedWith(items, comparator); }

    public static <T> List<T> H0(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toList(items); }

    public static <T> List<T> J0(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toMutableList(items); }

    /** zip, as pairs of di.i_2 (the callers read the pair's renamed fields). */
    public static <T, R> List<di.i_2<T, R>> N0(Iterable<? extends T> items, Iterable<? extends R> other) {
        List<di.i_2<T, R>> pairs = new ArrayList<>();
        Iterator<? extends R> second = other.iterator();
        for (T first : items) {
            if (!second.hasNext()) break;
            pairs.add(new di.i_2<>(first, second.next()));
        }
        return pairs;
    }
}
