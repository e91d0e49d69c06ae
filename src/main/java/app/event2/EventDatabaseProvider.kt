/*
 * Exposes the event database as a StateFlow whose value starts null; database and flow drop the
 * nulls, so collectors wait for the first built database.
 */
package app.event2

import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/** Holds the event database; it is null until the first one is built. */
interface EventDatabaseProvider {
    fun getDatabase(): StateFlow<EventDatabase?>

    /** Each database once it is built: the current one, then each that replaces it. */
    fun database(): Flow<EventDatabase> = getDatabase().filterNotNull()

    fun flow(): Flow<EventDatabase> = database()
}
