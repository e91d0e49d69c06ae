/*
 * An always-empty list: size is 0, so iteration yields nothing, and AbstractList's equals makes it
 * equal to any other empty list.
 */
package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The empty list (kotlin.collections.EmptyList) under the name the registration and content classes use: IDLE is the one instance. */
public final class DispatchScope extends AbstractList<Object> implements RandomAccess {
    public static final DispatchScope IDLE = new DispatchScope();

    private DispatchScope() {
    }

    @Override
    public Object get(int index) {
        // Every index is out of range, including 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
