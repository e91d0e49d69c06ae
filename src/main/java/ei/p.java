package ei;

import java.util.Collection;
import java.util.List;

// Joins kotlin.collections.CollectionsKt (MutableCollections, kotlin-stdlib); Y=addAll, a0=removeLast.
public final class p {
    private p() {
    }

    public static <T> boolean Y(Collection<? super T> target, Iterable<? extends T> elements) { return kotlin.collections.CollectionsKt.addAll(target, elements); }

    public static <T> T a0(List<T> items) { return kotlin.collections.CollectionsKt.removeLast(items); }
}
