/*
 * Static Java entry points to Kotlin collection functions; N0 builds its di.i_2 pairs itself.
 */
package ei;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Joins kotlin.collections.CollectionsKt (kotlin-stdlib): k0=first (named by the left-out activitydetail/ActivityClickListener), N0=zip.
public final class r_2 {
    private r_2() {
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    public static <T> T k0(List<? extends T> items) { return kotlin.collections.CollectionsKt.first(items); }

    /** zip, as pairs of di.i_2 (the callers read the pair's renamed fields). */
    public static <T, R> List<di.i_2<T, R>> N0(Iterable<? extends T> items, Iterable<? extends R> other) {
        List<di.i_2<T, R>> pairs = new ArrayList<>();
        Iterator<? extends R> second = other.iterator();
        for (T first : items) {
            // Stops at the shorter input: [a, b, c] zipped with [1, 2] gives (a, 1) and (b, 2),
            // and c is dropped.
            if (!second.hasNext()) break;
            pairs.add(new di.i_2<>(first, second.next()));
        }
        return pairs;
    }
}
