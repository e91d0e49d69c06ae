package sqlite;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Joins androidx.sqlite.db.SupportSQLiteQuery. */
public interface SqlQuery extends SupportSQLiteQuery {
}
