package compare;

import kotlin.collections.CollectionsKt;

/** Joins kotlin.collections.CollectionsKt.throwIndexOverflow (an index past Int.MAX_VALUE). */
public final class DateComparisons {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
