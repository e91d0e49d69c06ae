/*
 * Writes and reads TimeSlotEntity rows through a Database: inserts go through an InsertAdapter
 * whose SQL and binding are defined in the constructor, and reads map cursor rows back to entities
 * column by column.
 */
package app.timeslots;

import sqlite.SqlStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import persistence.BoundQuery;
import persistence.Database;
import persistence.InsertAdapter;

import dbutil.CursorUtils;
import dbutil.QueryUtils;

public final class TimeSlotDaoImpl implements TimeSlotDao {
    public final Database database;

    public final InsertAdapter<TimeSlotEntity> insertionAdapter;

    @Override
    public void insertTimeSlots(final List<TimeSlotEntity> timeSlots) {
        // These checks run before the transaction begins; once begun, endTransaction sits in
        // finally so the transaction is closed even when insertAll throws.
        this.database.assertNotSuspendingTransaction();
        final Database database = this.database;
        database.assertNotMainThread();
        database.beginTransactionInternal();
        try {
            // If insertAll throws, setTransactionSuccessful is skipped and the batch ends
            // unmarked; with INSERT OR ABORT a duplicate id ends the whole batch this way rather
            // than skipping one row.
            this.insertionAdapter.insertAll(timeSlots);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    public TimeSlotDaoImpl(final Database database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(database) {
            @Override
            public void bind(final SqlStatement statement, final Object o) {
                final TimeSlotEntity timeSlotEntity = (TimeSlotEntity) o;
                statement.bindLong(1, timeSlotEntity.id);
                statement.bindLong(2, timeSlotEntity.scheduleItemId);
                final String dayOfEventText = timeSlotEntity.dayOfEventText;
                // A null text is bound as SQL NULL explicitly rather than passed to bindString.
                if (dayOfEventText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dayOfEventText);
                }
                final String startDateText = timeSlotEntity.startDateText;
                if (startDateText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, startDateText);
                }
                final String endDateText = timeSlotEntity.endDateText;
                if (endDateText == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, endDateText);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `TimeSlotEntity` (`id`,`scheduleItemId`,`dayOfEvent`,`startDate`,`endDate`) VALUES (?,?,?,?,?)";
            }
        };
    }

    @Override
    public List<TimeSlotEntity> getTimeSlotsForScheduleItem(final long value) {
        // With a bound number and no wildcards, LIKE compares text forms, so 12 matches a
        // scheduleItemId of 12 but not 112; the query has no ORDER BY, so row order is whatever
        // SQLite returns.
        final BoundQuery d = BoundQuery.acquire("SELECT * FROM TimeSlotEntity WHERE scheduleItemId LIKE ?", 1);
        d.bindLong(1, value);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = QueryUtils.query(this.database, d, false, null);
        try {
            // Column indexes are resolved by name once, before the loop, rather than per row.
            final int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(query, "scheduleItemId");
            final int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(query, "dayOfEvent");
            final int columnIndexOrThrow4 = CursorUtils.getColumnIndexOrThrow(query, "startDate");
            final int columnIndexOrThrow5 = CursorUtils.getColumnIndexOrThrow(query, "endDate");
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                final long long1 = query.getLong(columnIndexOrThrow);
                final long long2 = query.getLong(columnIndexOrThrow2);
                String string;
                // Each text column is tested with isNull first so a SQL NULL maps to a null field.
                if (query.isNull(columnIndexOrThrow3)) {
                    string = null;
                }
                else {
                    string = query.getString(columnIndexOrThrow3);
                }
                String string2;
                if (query.isNull(columnIndexOrThrow4)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(columnIndexOrThrow4);
                }
                String string3;
                if (query.isNull(columnIndexOrThrow5)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(columnIndexOrThrow5);
                }
                list.add(new TimeSlotEntity(long1, long2, string, string2, string3));
            }
            return list;
        }
        finally {
            // The cursor is closed before the BoundQuery is released, on both normal return and
            // exception.
            query.close();
            d.release();
        }
    }
}
