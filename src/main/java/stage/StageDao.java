/*
 * Room access interface for stage rows: batch insert, read all rows, and read one row by id, which
 * yields null when no row matches.
 */
package stage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StageDao {
    @Insert
    void insert(List<StageEntity> stage);

    @Query("SELECT * FROM StageEntity ORDER BY id")
    List<StageEntity> getStages();

    @Query("SELECT * FROM StageEntity WHERE id = :id")
    StageEntity getStage(long id);
}
