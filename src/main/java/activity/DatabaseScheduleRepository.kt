/*
 * Reads activities from the provider's event database. Each method maps every database the
 * provider's flow emits to a fresh query, so results follow a change of database. flowOn runs that
 * upstream work on the background context.
 */
package activity

import app.activity.ActivityEntity
import app.event2.EventDatabaseProvider
import com.allevan.event.activity.content.ContentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlin.coroutines.CoroutineContext

/** The activities, read from each event database the provider holds. */
class DatabaseScheduleRepository(
    private val databaseProvider: EventDatabaseProvider,
    private val backgroundContext: CoroutineContext
) : ActivityRepository {

    override suspend fun loadItemsAt(id: Long): Flow<ContentActivity?> =
        databaseProvider.database().map { it.activityDao().findById(id)?.toContentActivity() }.flowOn(backgroundContext)

    override suspend fun searchItems(query: String?): Flow<List<ContentActivity>> {
        // Like the schedule items' name query, the filter comes as a WHERE clause.
        val sql = SimpleSQLiteQuery(
            "SELECT * FROM ContentActivityEntity" + (query?.let { " WHERE $it" } ?: "") +
                " ORDER BY activityOrder IS NULL, activityOrder, id"
        )
        // findAll runs the raw query built above. A null activityOrder sorts last because IS NULL
        // gives 0 before 1. For example, orders 2, null, 1 come out as 1, 2, null, and ties are
        // broken by id.
        return databaseProvider.database().map { db -> db.activityDao().findAll(sql).map { it.toContentActivity() } }
            .flowOn(backgroundContext)
    }

    private fun ActivityEntity.toContentActivity() =
        ContentActivity(id, name, subtitle, description, photos, tags, activityOrder)
}
