/*
 * acquire always builds a new SqlQuery, and the SQL and argument count pass unchanged to
 * BoundQuery.
 */
package database;

import persistence.BoundQuery;

/** Hands on to androidx.room.RoomSQLiteQuery (through persistence.BoundQuery). */
public class SqlQuery extends BoundQuery {
    public SqlQuery(String sql, int argCount) {
        super(sql, argCount);
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }
}
