package app.eventlist;

import comparisons.Comparisons;

import java.util.Comparator;

/**
 * Orders events by startDate, which hashCode requires to be non-null.
 */
public final class StartDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.b(((EventData) obj).startDate, ((EventData) obj2).startDate);
    }
}
