/*
 * Orders events by startDate; compareValues puts null dates before non-null ones.
 */
package app.eventlist;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class StartDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((EventData) obj).startDate, ((EventData) obj2).startDate);
    }
}
