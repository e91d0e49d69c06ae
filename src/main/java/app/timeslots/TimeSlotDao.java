package app.timeslots;

import java.util.List;

public interface TimeSlotDao {
    public abstract void insertTimeSlots(List<TimeSlotEntity> timeSlots);

    /**
     * The id is compared against each slot's scheduleItemId, not its own id.
     */
    public abstract List<TimeSlotEntity> getTimeSlotsForScheduleItem(long id);
}
