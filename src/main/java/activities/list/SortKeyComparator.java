/*
 * Projects each argument to its CardItem order field and lets the delegate compare those values,
 * so the delegate decides direction and null handling.
 */
package activities.list;

import activities.ActivityItem;

import java.util.Comparator;

// Compares card items by their order value
public final class SortKeyComparator<T> implements Comparator<T> {

    public final Comparator delegate;

    public SortKeyComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        return delegate.compare(((ActivityItem.CardItem) first).order, ((ActivityItem.CardItem) second).order);
    }
}
