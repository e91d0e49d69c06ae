package app.eventlist;

import comparisons.Comparisons;

import java.util.Comparator;

/**
 * Orders events by stageLabel. stageLabel may be null.
 */
public final class StageLabelComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.b(((EventData) obj).stageLabel, ((EventData) obj2).stageLabel);
    }
}
