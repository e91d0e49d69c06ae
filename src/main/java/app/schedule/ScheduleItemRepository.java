/*
 * A suspend-style lookup that, through its continuation, yields a Flow of the ScheduleItem with
 * the given numeric id.
 */
package app.schedule;

import com.allevan.event.scheduleItem.ScheduleItem;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generic repository for [ScheduleItem].
 */
public interface ScheduleItemRepository {

    Object loadScheduleItem(long id, @NotNull Continuation<? super Flow<ScheduleItem>> continuation);
}
