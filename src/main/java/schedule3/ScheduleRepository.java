/*
 * Suspending schedule queries returning flows: ContentActivity items for a given time, and lists
 * of them matching a search string.
 */
package schedule3;

import content.ContentActivity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface ScheduleRepository {
    Object loadItemsAt(long time, Continuation<? super Flow<ContentActivity>> continuation);

    Object searchItems(String query, Continuation<? super Flow<? extends List<ContentActivity>>> continuation);
}
