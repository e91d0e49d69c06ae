/*
 * EMPTY_SET is a raw, read-only Set; adding to it throws UnsupportedOperationException.
 */
package collections;

import java.util.Set;

// Joins kotlin.collections.EmptySet (kotlin-stdlib).
public final class CollectionConstants {
    private CollectionConstants() {
    }

    public static final Set EMPTY_SET = kotlin.collections.SetsKt.emptySet();
}
