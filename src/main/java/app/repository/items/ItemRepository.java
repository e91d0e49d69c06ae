/*
 * Declares three suspending lookups of timed schedule items, by id list, by name or by timestamp.
 * Each yields a Flow of item lists.
 */
package app.repository.items;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import schedule.timed.TimedScheduleItem;

public interface ItemRepository {
    Object getItemsByIds(List<Long> list, Continuation<? super Flow<? extends List<TimedScheduleItem>>> continuation);

    Object getItemsByName(String str, Continuation<? super Flow<? extends List<TimedScheduleItem>>> continuation);

    Object getItemsByTimestamp(long j, Continuation<? super Flow<? extends List<TimedScheduleItem>>> continuation);
}
