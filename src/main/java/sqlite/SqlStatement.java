/*
 * Wraps a SupportSQLiteStatement and forwards each bind call to it with the same index and value.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Hands on to androidx.sqlite.db.SupportSQLiteStatement, the statement Room binds an entity into. */
public class SqlStatement {
    public final SupportSQLiteStatement statement;

    public SqlStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Indexes are 1-based as in SQLite, so the first placeholder is bound with index 1.
     */
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }
}
