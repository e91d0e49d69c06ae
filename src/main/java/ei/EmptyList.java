/*
 * INSTANCE comes from emptyList as a raw, read-only List; adding to it throws
 * UnsupportedOperationException.
 */
package ei;

import java.util.List;

// Joins kotlin.collections.EmptyList (kotlin-stdlib): the one empty list.
public final class EmptyList {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }
}
