/*
 * Builds the schedule item and its time slot from one joined database row.
 */
package mapper;

import com.allevan.event.dao.TimedScheduleItemRow;
import com.allevan.event.scheduleItem.ScheduleItem;

import schedule.timed.TimedScheduleItem;
import schedule.timeslot.TimeSlot;

/** Turns a joined row of the event database into the schedule item and its time slot. */
public final class TimedScheduleItemMapper {
    private TimedScheduleItemMapper() {
    }

    public static TimedScheduleItem toTimedScheduleItem(TimedScheduleItemRow row) {
        ScheduleItem item = new ScheduleItem(row.scheduleId, row.activityId, row.stageId, row.name, row.subtitle, row.description, row.photos, row.tags);
        // row.scheduleId goes to both constructors, so the slot refers to the same schedule as its
        // item. The arguments must stay in each constructor's parameter order.
        return new TimedScheduleItem(item, new TimeSlot(row.timeSlotId, row.scheduleId, row.dayOfEvent, row.startDate, row.endDate));
    }
}
