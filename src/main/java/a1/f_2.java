package a1;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Joins androidx.sqlite.db.SupportSQLiteQuery. */
public interface f_2 extends SupportSQLiteQuery {
}
