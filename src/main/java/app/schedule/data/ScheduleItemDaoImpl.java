/*
 * Room database access for schedule items. insertAll writes a list through an insertion adapter
 * that binds each entity to an eight-column INSERT, and findById reads one row back by id into a
 * ScheduleItemEntity. Both share the database handle and a StringListConverter, which turns the
 * photos and tags lists into single strings on write and back into lists on read. Nullable fields
 * are bound as SQL NULL on write and come back as null on read.
 */
package app.schedule.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.StringListConverter;

import java.util.List;

public final class ScheduleItemDaoImpl implements ScheduleItemDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ScheduleItemEntity> __insertionAdapterOfScheduleItemEntity;

  /**
   * One converter instance serves both the insert binding and the read path, so lists are written
   * and read in the same string form.
   */
  public final StringListConverter __converters = new StringListConverter();

  public ScheduleItemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleItemEntity = new EntityInsertionAdapter<ScheduleItemEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a row whose id already exists fail the statement instead of
        // replacing it; the eight placeholders follow the column order bound below.
        return "INSERT OR ABORT INTO `ScheduleItemEntity` (`id`,`activityId`,`stageId`,`name`,`subtitle`,`description`,`photos`,`tags`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ScheduleItemEntity entity) {
        // Bind indexes start at 1, from id at 1 to tags at 8. itemId and activityId are primitive
        // longs, so they are never bound as NULL.
        statement.bindLong(1, entity.itemId);
        statement.bindLong(2, entity.activityId);
        // Nullable fields are checked first because bindLong takes a primitive long, so a null
        // stageId would fail on unboxing.
        if (entity.stageId == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.stageId);
        }
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.name);
        }
        if (entity.subtitle == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.subtitle);
        }
        if (entity.description == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.description);
        }
        // The converter flattens the list first; if it returns null, column 7 is stored as NULL.
        final String _tmp = __converters.fromList(entity.photos);
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = __converters.fromList(entity.tags);
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<ScheduleItemEntity> items) {
    // Room's checks reject a call made from the main thread or inside a suspending transaction,
    // and they run before any write.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.k();
    try {
      // setTransactionSuccessful is reached only when every insert succeeded. endTransaction runs
      // in finally so the transaction is closed on both paths, and without the success mark its
      // changes are rolled back.
      __insertionAdapterOfScheduleItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScheduleItemEntity findById(final long id) {
    final String _sql = "SELECT * FROM ScheduleItemEntity WHERE id LIKE ?";
    // The statement comes from Room's shared pool with one bind argument and must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once; getColumnIndexOrThrow throws if the result
      // lacks any of the eight columns.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "stageId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final ScheduleItemEntity _result;
      // Only the first row is read; an empty result gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final long _tmpActivityId;
        _tmpActivityId = _cursor.getLong(_cursorIndexOfActivityId);
        final Long _tmpStageId;
        // isNull is checked before reading because getLong on a NULL column returns 0, which would
        // make no stage look the same as stage 0.
        if (_cursor.isNull(_cursorIndexOfStageId)) {
          _tmpStageId = null;
        } else {
          _tmpStageId = _cursor.getLong(_cursorIndexOfStageId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhotos);
        }
        final List<String> _tmpPhotos;
        // The raw string, null included, goes through the converter, and its result becomes
        // photos.
        _tmpPhotos = __converters.toList(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        final List<String> _tmpTags;
        _tmpTags = __converters.toList(_tmp_1);
        _result = new ScheduleItemEntity(_tmpItemId,_tmpActivityId,_tmpStageId,_tmpName,_tmpSubtitle,_tmpDescription,_tmpPhotos,_tmpTags);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

}
