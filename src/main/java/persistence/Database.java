/*
 * Makes RoomDatabase's beginTransaction callable through a public method.
 */
package persistence;

import androidx.room.RoomDatabase;

/** Joins androidx.room.RoomDatabase. */
public abstract class Database extends RoomDatabase {
    public void beginTransactionInternal() {
        beginTransaction();
    }
}
