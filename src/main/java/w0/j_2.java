package w0;

import a1.g_2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Joins androidx.room.EntityInsertionAdapter under its short member names (c = createQuery, e = bind, f = insert). */
public abstract class j_2<T> extends EntityInsertionAdapter<T> {
    public j_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(g_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(new g_2(statement), entity);
    }

    public void f(Iterable<? extends T> entities) {
        insert(entities);
    }
}
