/*
 * Orders schedule items by time slot; both arguments are cast to TimedScheduleItem, and
 * compareValues puts a null slot before any non-null one.
 */
package app.activity.detail;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import schedule.timed.TimedScheduleItem;

public final class ScheduleItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((TimedScheduleItem) t).timeSlot, ((TimedScheduleItem) t2).timeSlot);
    }
}
