/*
 * Holds a schedule item together with one of its time slots as a value pair, with equality and
 * hashing based on both fields.
 */
package schedule.timed;

import com.allevan.event.scheduleItem.ScheduleItem;

import schedule.timeslot.TimeSlot;

import kotlin.jvm.internal.Intrinsics;

public final class TimedScheduleItem {
    public final TimeSlot timeSlot;
    public final ScheduleItem scheduleItem;

    public TimedScheduleItem(ScheduleItem scheduleItem, TimeSlot timeSlot) {
        this.scheduleItem = scheduleItem;
        this.timeSlot = timeSlot;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedScheduleItem)) {
            return false;
        }
        TimedScheduleItem other = (TimedScheduleItem) obj;
        if (!Intrinsics.areEqual(scheduleItem, other.scheduleItem)) {
            return false;
        }
        return Intrinsics.areEqual(timeSlot, other.timeSlot);
    }

    @Override
    public int hashCode() {
        // The item hash is multiplied by 31 and added to the slot hash, so equal pairs hash
        // equally. For example, an item hash of 2 and a slot hash of 5 give 67.
        return timeSlot.hashCode() + scheduleItem.hashCode() * 31;
    }

    @Override
    public String toString() {
        // The item is listed before the slot, in the same order as the constructor arguments.
        return "TimedScheduleItem(scheduleItem=" + scheduleItem + ", timeSlot=" + timeSlot + ')';
    }
}
