/*
 * Room data access for the ContentActivityEntity table: it looks up one row by id, runs a raw
 * query built by the caller for many rows, and inserts a batch of entities.
 */
package app.activity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

@Dao
public interface ActivityDao {

    @Query("SELECT * FROM ContentActivityEntity WHERE id = :id")
    ActivityEntity findById(long id);

    @RawQuery(observedEntities = ActivityEntity.class)
    List<ActivityEntity> findAll(SupportSQLiteQuery query);

    @Insert
    void insert(List<ActivityEntity> entities);

}
