package app.eventlist;

import functions.Function1;

import internal.Lambda;

import checks.Intrinsics;

/**
 * Compares each old item with one fixed new item on every equals field except isInMySchedule.
 * Toggling schedule membership alone still counts as unchanged.
 */
public final class EventDataContentComparison extends Lambda implements Function1 {
    public final EventData newItem;

    public EventDataContentComparison(EventData eventData) {
        super(1);
        this.newItem = eventData;
    }

    @Override
    public Object invoke(Object obj) {
        EventData eventData = (EventData) obj;
        Intrinsics.j(eventData, "oldItem");
        Intrinsics.j(this.newItem, "newItem");
        return Boolean.valueOf(eventData.id == this.newItem.id && Intrinsics.b(eventData.name, this.newItem.name) && Intrinsics.b(eventData.stageId, this.newItem.stageId) && Intrinsics.b(eventData.stageLabel, this.newItem.stageLabel) && Intrinsics.b(eventData.startDate, this.newItem.startDate) && Intrinsics.b(eventData.endDate, this.newItem.endDate));
    }
}
