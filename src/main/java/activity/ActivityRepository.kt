package activity

import com.allevan.event.activity.content.ContentActivity
import kotlinx.coroutines.flow.Flow

/** The activities of the event content. */
interface ActivityRepository {
    /** The activity with this id, null for an unknown id. */
    suspend fun loadItemsAt(id: Long): Flow<ContentActivity?>

    /** The activities that match a filter's WHERE clause (all for null), in their order, then by id. */
    suspend fun searchItems(query: String?): Flow<List<ContentActivity>>
}
