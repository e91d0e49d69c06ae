/*
 * Serves lists of timed schedule items read through the schedule item DAO, selected by a SQL
 * condition, a timestamp or a list of ids. Each public method wraps the provider's database flow
 * in a small Flow whose collect subscribes a matching collector. For every database instance
 * emitted upstream, that collector runs one DAO query, maps each row with TimedScheduleItemMapper
 * and emits the whole list. flowOn moves the upstream collection and the queries onto the
 * background context, while the downstream collector stays in the caller's context.
 */
package app.repository.items

import com.allevan.event.dao.EventDatabase
import app.event2.EventDatabaseProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import mapper.TimedScheduleItemMapper
import androidx.sqlite.db.SimpleSQLiteQuery
import schedule.timed.TimedScheduleItem
import kotlin.coroutines.CoroutineContext

internal class DatabaseTimedScheduleItemRepository(
    private val databaseProvider: EventDatabaseProvider,
    private val backgroundContext: CoroutineContext
) : scheduleitems.TimedScheduleItemRepository {

    /**
     * Both joined tables have an id column, so they are selected under the aliases scheduleId and
     * timeSlotId. A null name gives the join with no WHERE clause, which returns every time slot
     * paired with its schedule item. Any other value must already be a complete SQL condition over
     * the selected columns.
     */
    override suspend fun getItemsByName(name: String?): Flow<List<TimedScheduleItem>> {
        // The optional filter is appended verbatim as the WHERE clause of the query
        val whereClause = SimpleSQLiteQuery(
            "SELECT " +
                " ScheduleItemEntity.id as scheduleId, activityId, stageId, name, subtitle, description, " +
                "photos, tags, TimeSlotEntity.id as timeSlotId, dayOfEvent, startDate, endDate" +
                " FROM TimeSlotEntity" +
                " INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id " +
                (name?.let { "WHERE $it" } ?: "")
        )

        // The query object is built once per call and reused for every database instance the
        // upstream emits.
        return TagsFlow(databaseProvider.database(), whereClause)
            .flowOn(backgroundContext)
    }

    override suspend fun getItemsByTimestamp(timestamp: Long): Flow<List<TimedScheduleItem>> {
        return ActivityItemsFlow(databaseProvider.database(), timestamp)
            .flowOn(backgroundContext)
    }

    override suspend fun getItemsByIds(ids: List<Long>): Flow<List<TimedScheduleItem>> {
        return ScheduleItemIdsFlow(databaseProvider.database(), ids)
            .flowOn(backgroundContext)
    }

    private class ScheduleItemIdsFlow(
        private val upstream: Flow<EventDatabase>,
        private val ids: List<Long>
    ) : Flow<List<TimedScheduleItem>> {

        override suspend fun collect(collector: FlowCollector<List<TimedScheduleItem>>) =
            upstream.collect(ScheduleItemIdsCollector(collector, ids))

        private class ScheduleItemIdsCollector(
            private val collector: FlowCollector<List<TimedScheduleItem>>,
            private val ids: List<Long>
        ) : FlowCollector<EventDatabase> {

            // An empty ids list reaches the DAO unchanged, and whatever list comes back is still
            // emitted, even an empty one.
            override suspend fun emit(value: EventDatabase) {
                value.scheduleItemDao()
                    .getByScheduleItemIds(ids)
                    .map(TimedScheduleItemMapper::toTimedScheduleItem)
                    .let { collector.emit(it) }
            }
        }
    }

    private class ActivityItemsFlow(
        private val upstream: Flow<EventDatabase>,
        private val timestamp: Long
    ) : Flow<List<TimedScheduleItem>> {

        override suspend fun collect(collector: FlowCollector<List<TimedScheduleItem>>) =
            upstream.collect(ActivityItemsCollector(collector, timestamp))

        private class ActivityItemsCollector(
            private val collector: FlowCollector<List<TimedScheduleItem>>,
            private val timestamp: Long
        ) : FlowCollector<EventDatabase> {

            // The timestamp is passed to the DAO as is, and getByTimestamp decides which items
            // match it.
            override suspend fun emit(value: EventDatabase) {
                value.scheduleItemDao()
                    .getByTimestamp(timestamp)
                    .map(TimedScheduleItemMapper::toTimedScheduleItem)
                    .let { collector.emit(it) }
            }
        }
    }

    private class TagsFlow(
        private val upstream: Flow<EventDatabase>,
        private val query: SimpleSQLiteQuery
    ) : Flow<List<TimedScheduleItem>> {

        override suspend fun collect(collector: FlowCollector<List<TimedScheduleItem>>) =
            upstream.collect(TagsCollector(collector, query))

        private class TagsCollector(
            private val collector: FlowCollector<List<TimedScheduleItem>>,
            private val query: SimpleSQLiteQuery
        ) : FlowCollector<EventDatabase> {

            override suspend fun emit(value: EventDatabase) {
                value.scheduleItemDao()
                    .getByQuery(query)
                    .map(TimedScheduleItemMapper::toTimedScheduleItem)
                    .let { collector.emit(it) }
            }
        }
    }

    companion object
}
