/*
 * Declares three lookups that return EventDetails lists: by schedule id, by a caller-built SQLite
 * query, or by a list of ids.
 */
package app.events;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface EventDao {

    List<EventDetails> getEventsByScheduleId(long scheduleId);

    List<EventDetails> getEventsByQuery(SupportSQLiteQuery query);

    List<EventDetails> getEventsByIds(List<Long> ids);

}
