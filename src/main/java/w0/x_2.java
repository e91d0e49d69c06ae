package w0;

import androidx.sqlite.db.SupportSQLiteQuery;

import persistence.BoundQuery;

/** Hands on to androidx.room.RoomSQLiteQuery under its short member names (d = acquire, a0 = bindLong, f = release). */
public class x_2 extends BoundQuery implements SupportSQLiteQuery {
    public x_2(String sql, int argCount) {
        super(sql, argCount);
    }

    public static x_2 d(String sql, int argCount) {
        return new x_2(sql, argCount);
    }

    public void a0(int index, long value) {
        bindLong(index, value);
    }

    public void f() {
        release();
    }
}
