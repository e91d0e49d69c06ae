package app.schedule.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.allevan.event.dao.TimedScheduleItemRow;

import java.util.List;

@Dao
public interface ScheduleItemDao {

    @Insert
    void insertAll(List<ScheduleItemEntity> items);

    /**
     * Returns the row with this id, or null when no row matches.
     */
    @Query("SELECT * FROM ScheduleItemEntity WHERE id = :id")
    ScheduleItemEntity findById(long id);

    /** Each time slot of the schedule items with these ids, with its item. */
    @Query(TimedScheduleItemRow.SELECT + " WHERE ScheduleItemEntity.id IN (:ids) ORDER BY dayOfEvent, startDate, timeSlotId")
    List<TimedScheduleItemRow> getByScheduleItemIds(List<Long> ids);

    /** Each time slot of the schedule items of one activity, with its item. */
    @Query(TimedScheduleItemRow.SELECT + " WHERE activityId = :activityId ORDER BY dayOfEvent, startDate, timeSlotId")
    List<TimedScheduleItemRow> getByTimestamp(long activityId);

    /** Rows of a query that selects the columns of {@link TimedScheduleItemRow}. */
    @RawQuery(observedEntities = {ScheduleItemEntity.class, app.timeslots.TimeSlotEntity.class})
    List<TimedScheduleItemRow> getByQuery(SupportSQLiteQuery query);
}
