/*
 * Room access contract for TimeSlotEntity rows: a batch insert and a read of one schedule item's
 * slots ordered by day, start date, then id.
 */
package app.timeslots;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TimeSlotDao {
    @Insert
    public abstract void insertTimeSlots(List<TimeSlotEntity> timeSlots);

    @Query("SELECT * FROM TimeSlotEntity WHERE scheduleItemId = :id ORDER BY dayOfEvent, startDate, id")
    public abstract List<TimeSlotEntity> getByScheduleItemId(long id);
}
