/*
 * Wraps a SupportSQLiteStatement through SqlStatement's constructor, and adds D, a0 and r, which
 * only forward to its bindNull, bindLong and bindString at the same index.
 */
package a1;

import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqlStatement;

/** Hands on to androidx.sqlite.db.SupportSQLiteStatement under its short member names. */
public class g_2 extends SqlStatement {
    public g_2(SupportSQLiteStatement statement) {
        super(statement);
    }

    public void D(int index) {
        bindNull(index);
    }

    public void a0(int index, long value) {
        bindLong(index, value);
    }

    public void r(int index, String value) {
        bindString(index, value);
    }
}
