/*
 * Orders events by stageLabel; compareValues sorts null labels before any non-null label.
 */
package app.eventlist;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class StageLabelComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((EventData) obj).stageLabel, ((EventData) obj2).stageLabel);
    }
}
