/*
 * Loads data.json from a recipe folder and rewrites the event database from it. It decodes the
 * file with the given Json, waits for the first built database, then on scope clears every table
 * and inserts activities, stages, schedule items and time slots as entities in one transaction. It
 * awaits that work, so store returns only once writing has ended.
 */
package app.eventmodule

import android.content.Context
import app.activity.ActivityEntity
import app.event2.EventDatabaseProvider
import app.schedule.data.ScheduleItemEntity
import app.timeslots.TimeSlotEntity
import app.util.ServiceLocator
import app.util.debug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import stage.StageEntity
import java.nio.file.Path

/**
 * Replaces the rows of the event database with the event content of a recipe folder (its
 * data.json), on the given scope. A folder without that file leaves the database as it is.
 */
class FileStorage(
    private val json: Json,
    private val context: Context,
    private val databaseProvider: EventDatabaseProvider,
    private val scope: CoroutineScope
) : EventDataProcessor {

    override suspend fun store(path: Path) {
        val file = path.resolve(EventContent.FILE_NAME).toFile()
        if (!file.isFile) {
            ServiceLocator.current().logger.debug("No event content in $path")
            return
        }
        val content = json.decodeFromString(EventContent.serializer(), file.readText())
        // Suspends until the provider has a database, so an unbuilt database makes store wait
        // rather than fail.
        val database = databaseProvider.database().first()
        scope.async {
            // Tables are cleared first, so rows absent from the new file do not survive the
            // import.
            database.clearAllTables()
            // The four inserts share one transaction, so they commit together; await rethrows a
            // failure from this block to store's caller.
            database.runInTransaction {
                database.activityDao().insert(content.activities.map {
                    ActivityEntity(it.id, it.name, it.subtitle, it.description, it.photos, it.tags, it.order)
                })
                database.stageDao().insert(content.stages.map {
                    StageEntity(it.id, it.name, it.subtitle, it.photos, it.tags, it.stageDetailLink)
                })
                database.scheduleItemDao().insertAll(content.scheduleItems.map {
                    ScheduleItemEntity(it.id, it.activityId, it.stageId, it.name, it.subtitle, it.description, it.photos, it.tags)
                })
                database.timeSlotDao().insertTimeSlots(content.timeSlots.map {
                    TimeSlotEntity(it.id, it.scheduleItemId, it.dayOfEvent, it.startDate, it.endDate)
                })
            }
        }.await()
    }
}
