/*
 * Declares a suspending lookup that yields a Flow of time slots for a long key.
 */
package app.repository.detail;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import schedule.timeslot.TimeSlot;

public interface DetailRepository {
    Object getDetail(long j, Continuation<? super Flow<TimeSlot>> continuation);
}
