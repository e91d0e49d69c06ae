/*
 * Lets subclasses bind rows through the SqlStatement wrapper. Room calls the
 * SupportSQLiteStatement overload, which wraps the statement and calls the abstract one.
 */
package persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqlStatement;

/** Joins androidx.room.EntityInsertionAdapter: subclasses bind an entity into a SqlStatement. */
public abstract class InsertAdapter<T> extends EntityInsertionAdapter<T> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, T entity);

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        bind(new SqlStatement(statement), entity);
    }

    /**
     * Room's insert over an iterable, with each entity bound through bind.
     */
    public void insertAll(Iterable<? extends T> entities) {
        insert(entities);
    }
}
