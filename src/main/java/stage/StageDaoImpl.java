/*
 * Implements StageDao against the database wrapper. Inserts go through an insertion adapter that
 * binds each entity's six columns, while both reads run a query, map each cursor row column by
 * column into a StageEntity, and turn the photos and tags strings back into lists with the shared
 * TypeConverter. Every operation first asserts it is not inside a suspending transaction; insert
 * also refuses the main thread and wraps the whole batch in one transaction. Cursors and query
 * statements are closed and released in finally blocks, so they are freed even when mapping
 * throws.
 */
package stage;

import sqlite.SqlStatement;

import android.database.Cursor;

import converter.TypeConverter;

import java.util.ArrayList;
import java.util.List;

import database.Database;
import database.InsertionAdapter;
import database.SqlQuery;

import dbutil.CursorUtils;
import dbutil.QueryUtils;

public final class StageDaoImpl implements StageDao {
  /**
   * Shared by the insertion adapter and both read queries.
   */
  public final Database __db;

  /**
   * Binds each entity into the INSERT statement that createQuery below defines.
   */
  public final InsertionAdapter<StageEntity> __insertionAdapterOfStageEntity;

  /**
   * One converter instance serves both writing and reading, so lists are stored and parsed with
   * the same string form.
   */
  public final TypeConverter typeConverter = new TypeConverter();

  public StageDaoImpl(final Database __db) {
    this.__db = __db;
    this.__insertionAdapterOfStageEntity = new InsertionAdapter<StageEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row whose id already exists fails with a constraint error instead of
        // replacing the stored row.
        return "INSERT OR ABORT INTO `StageEntity` (`id`,`name`,`subtitle`,`photos`,`tags`,`stageDetailLink`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SqlStatement statement, StageEntity entity) {
        // Placeholders are 1-based and follow the column order of the INSERT: 1 id, 2 name, 3
        // subtitle, 4 photos, 5 tags, 6 stageDetailLink.
        statement.bindLong(1, entity.id);
        // Each nullable text column binds SQL NULL when its field is null, so a missing value is
        // stored as NULL rather than as text.
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.subtitle == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.subtitle);
        }
        // The list is stored as the single string listToString returns; a null result is stored as
        // NULL.
        final String _tmp = typeConverter.listToString(entity.photos);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = typeConverter.listToString(entity.tags);
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        if (entity.stageDetailLink == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.stageDetailLink);
        }
      }
    };
  }

  @Override
  public void insert(final List<StageEntity> stage) {
    // Both checks run before the transaction opens, so misuse fails before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    // The whole list goes into one transaction: if any row fails, setTransactionSuccessful is
    // skipped and endTransaction in the finally block ends the transaction without success, so
    // none of the batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStageEntity.insertAll(stage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StageEntity> getStages() {
    final String _sql = "SELECT * FROM StageEntity";
    // Zero bind arguments, since this query has no placeholders.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryUtils.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before iterating, so the mapping does not
      // depend on the column order that SELECT * returns.
      final int _cursorIndexOfId = CursorUtils.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtils.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfSubtitle = CursorUtils.getColumnIndex(_cursor, "subtitle");
      final int _cursorIndexOfPhotos = CursorUtils.getColumnIndex(_cursor, "photos");
      final int _cursorIndexOfTags = CursorUtils.getColumnIndex(_cursor, "tags");
      final int _cursorIndexOfStageDetailLink = CursorUtils.getColumnIndex(_cursor, "stageDetailLink");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<StageEntity> _result = new ArrayList<StageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StageEntity _item;
        final long _tmpId;
        // The id column is read without a null check because it is the primary key.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        // Each text column is tested with isNull first, so a NULL column becomes a null field
        // instead of a string.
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
        final List<String> _tmpPhotos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhotos);
        }
        // A NULL column reaches stringToList as null; the converter decides what list, if any,
        // that yields.
        _tmpPhotos = typeConverter.stringToList(_tmp);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = typeConverter.stringToList(_tmp_1);
        final String _tmpStageDetailLink;
        if (_cursor.isNull(_cursorIndexOfStageDetailLink)) {
          _tmpStageDetailLink = null;
        } else {
          _tmpStageDetailLink = _cursor.getString(_cursorIndexOfStageDetailLink);
        }
        _item = new StageEntity(_tmpId,_tmpName,_tmpSubtitle,_tmpPhotos,_tmpTags,_tmpStageDetailLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement happens even when building an entity
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StageEntity getStage(final long id) {
    final String _sql = "SELECT * FROM StageEntity WHERE id LIKE ?";
    // One bind argument, at 1-based index 1, carries the id.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For example, getStage(42) binds 42 into the single placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryUtils.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtils.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtils.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfSubtitle = CursorUtils.getColumnIndex(_cursor, "subtitle");
      final int _cursorIndexOfPhotos = CursorUtils.getColumnIndex(_cursor, "photos");
      final int _cursorIndexOfTags = CursorUtils.getColumnIndex(_cursor, "tags");
      final int _cursorIndexOfStageDetailLink = CursorUtils.getColumnIndex(_cursor, "stageDetailLink");
      final StageEntity _result;
      // Only the first matching row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final List<String> _tmpPhotos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhotos);
        }
        _tmpPhotos = typeConverter.stringToList(_tmp);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = typeConverter.stringToList(_tmp_1);
        final String _tmpStageDetailLink;
        if (_cursor.isNull(_cursorIndexOfStageDetailLink)) {
          _tmpStageDetailLink = null;
        } else {
          _tmpStageDetailLink = _cursor.getString(_cursorIndexOfStageDetailLink);
        }
        _result = new StageEntity(_tmpId,_tmpName,_tmpSubtitle,_tmpPhotos,_tmpTags,_tmpStageDetailLink);
      } else {
        // When no row matches, the method returns null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
