/*
 * Static pass-through to Room's DBUtil.query, with the arguments in the same order; the caller
 * owns the returned Cursor and must close it.
 */
package dbutil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Hands on to androidx.room.util.DBUtil. */
public final class QueryUtils {
    private QueryUtils() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query, maybeCopy, signal);
    }
}
