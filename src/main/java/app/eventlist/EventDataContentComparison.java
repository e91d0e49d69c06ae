/*
 * Compares a stored new event with an old event passed in, covering id, name, stage id, stage
 * label, start and end.
 */
package app.eventlist;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class EventDataContentComparison extends Lambda implements Function1 {
    public final EventData newItem;

    public EventDataContentComparison(EventData eventData) {
        super(1);
        this.newItem = eventData;
    }

    @Override
    public Object invoke(Object obj) {
        EventData eventData = (EventData) obj;
        Intrinsics.checkNotNullParameter(eventData, "oldItem");
        Intrinsics.checkNotNullParameter(this.newItem, "newItem");
        // isInMySchedule is left out of this comparison. For example, two events that match
        // everywhere except that flag give true here, while EventData.equals gives false.
        return Boolean.valueOf(eventData.id == this.newItem.id && Intrinsics.areEqual(eventData.name, this.newItem.name) && Intrinsics.areEqual(eventData.stageId, this.newItem.stageId) && Intrinsics.areEqual(eventData.stageLabel, this.newItem.stageLabel) && Intrinsics.areEqual(eventData.startDate, this.newItem.startDate) && Intrinsics.areEqual(eventData.endDate, this.newItem.endDate));
    }
}
