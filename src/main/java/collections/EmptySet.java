/*
 * INSTANCE is read-only; add or remove on it throws UnsupportedOperationException.
 */
package collections;

import java.util.Set;

// Joins kotlin.collections.EmptySet (kotlin-stdlib): the one empty set.
public final class EmptySet {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySet() {
    }
}
