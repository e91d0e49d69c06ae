package app.schedule.data;

import java.util.List;

public interface ScheduleItemDao {

    void insertAll(List<ScheduleItemEntity> items);

    /**
     * Returns the row with this id, or null when no row matches.
     */
    ScheduleItemEntity findById(long id);
}
