/*
 * Turns the provider's flow of databases into a flow of one schedule item, looked up by id in each
 * database as it arrives.
 */
package app.schedule

import app.event2.EventDatabaseProvider
import com.allevan.event.scheduleItem.ScheduleItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

/** The schedule items, read from each event database the provider holds; null for an unknown id. */
class DatabaseScheduleItemRepository(
    private val databaseProvider: EventDatabaseProvider,
    private val backgroundContext: CoroutineContext
) : ScheduleItemRepository {

    /**
     * Each database emitted maps to one value: the converted row, or null when the id is absent,
     * so a missing item does not end the flow. flowOn runs the provider's flow and the lookups on
     * backgroundContext, while collection stays in the caller's context.
     */
    override suspend fun loadScheduleItem(id: Long): Flow<ScheduleItem?> =
        databaseProvider.database().map { database ->
            database.scheduleItemDao().findById(id)?.let {
                ScheduleItem(it.itemId, it.activityId, it.stageId, it.name, it.subtitle, it.description, it.photos, it.tags)
            }
        }.flowOn(backgroundContext)
}
