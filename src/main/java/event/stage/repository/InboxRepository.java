/*
 * Suspend-style access to stages, each call resolving to a Flow of either the whole stage list or
 * one stage by id.
 */
package event.stage.repository;

import app.stage.Stage;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface InboxRepository {
   Object fetchItems(Continuation<? super Flow<? extends List<Stage>>> continuation);

   Object fetchItem(long id, Continuation<? super Flow<Stage>> continuation);
}
