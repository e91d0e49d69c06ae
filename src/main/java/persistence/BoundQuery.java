/*
 * Wraps a RoomSQLiteQuery drawn from Room's pool and forwards the SupportSQLiteQuery calls to it,
 * so callers can bind arguments and pass it to Room.
 */
package persistence;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Hands on to androidx.room.RoomSQLiteQuery (final): a pooled query with its bound arguments. */
public class BoundQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public BoundQuery(String sql, int argCount) {
        // Takes a query from Room's shared pool; release hands it back, and it must not be used
        // after that.
        this.query = RoomSQLiteQuery.acquire(sql, argCount);
    }

    public static BoundQuery acquire(String sql, int argCount) {
        return new BoundQuery(sql, argCount);
    }

    /**
     * Indexes start at 1, as in SQLite.
     */
    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
