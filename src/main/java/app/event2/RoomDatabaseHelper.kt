/*
 * Keeps the current event database in a state flow and rebuilds it each time the database-file
 * flow emits; getDatabase exposes a read-only view.
 */
package app.event2

import android.content.Context
import com.allevan.event.dao.EventDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

 class RoomDatabaseHelper(val context: Context, scope: CoroutineScope) :
    EventDatabaseProvider {

    /**
     * Holds null until the first build finishes, so readers must handle a missing database.
     */
    val databaseHolder = MutableStateFlow<EventDatabase?>(null)

    init {

        scope.launch {
            EventDatabase.databaseFile.collectLatest {
                DatabaseBuilder(this@RoomDatabaseHelper).build(it)
            }
        }
    }

    override fun getDatabase() = databaseHolder.asStateFlow()
}
