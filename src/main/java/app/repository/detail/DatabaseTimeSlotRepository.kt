/*
 * Looks up the time slot of one schedule item each time the database flow emits a database
 * instance, and passes the result downstream, or null when none is stored. getDetail wraps the
 * provider's database flow in TimeSlotFlow, whose collect subscribes a TimeSlotCollector to that
 * upstream. flowOn moves the upstream work, including the DAO query, onto the background context.
 */
package app.repository.detail

import com.allevan.event.dao.EventDatabase
import app.event2.EventDatabaseProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import schedule.timeslot.TimeSlot
import kotlin.coroutines.CoroutineContext

internal class DatabaseTimeSlotRepository(
    private val databaseProvider: EventDatabaseProvider,
    private val backgroundContext: CoroutineContext
) : DetailRepository {

    override suspend fun getDetail(scheduleItemId: Long): Flow<TimeSlot?> {
        return TimeSlotFlow(databaseProvider.database(), scheduleItemId)
            .flowOn(backgroundContext)
    }

    private class TimeSlotFlow(
        private val upstream: Flow<EventDatabase>,
        private val scheduleItemId: Long
    ) : Flow<TimeSlot?> {

        override suspend fun collect(collector: FlowCollector<TimeSlot?>) =
            upstream.collect(TimeSlotCollector(collector, scheduleItemId))

        private class TimeSlotCollector(
            private val collector: FlowCollector<TimeSlot?>,
            private val scheduleItemId: Long
        ) : FlowCollector<EventDatabase> {

            // Only the first row the DAO returns is used, so any further rows for the same
            // schedule item id are ignored; an empty result emits null instead of skipping the
            // emission.
            override suspend fun emit(value: EventDatabase) {
                val timeSlot = value.timeSlotDao()
                    .getByScheduleItemId(scheduleItemId)
                    .firstOrNull()
                    ?.let { entity ->
                        TimeSlot(
                            entity.id,
                            entity.scheduleItemId,
                            entity.dayOfEventText,
                            entity.startDateText,
                            entity.endDateText
                        )
                    }

                collector.emit(timeSlot)
            }
        }
    }
}
