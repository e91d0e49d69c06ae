/*
 * Only forwards the RoomDatabase to InsertAdapter's constructor; the class adds no behaviour and
 * stays abstract.
 */
package database;

import androidx.room.RoomDatabase;

import persistence.InsertAdapter;

/** Joins androidx.room.EntityInsertionAdapter (through persistence.InsertAdapter). */
public abstract class InsertionAdapter<T> extends InsertAdapter<T> {
    public InsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
