/*
 * Builds the Room event database with three migrations, optionally seeded from a file, and
 * publishes it through the helper's state flow.
 */
package app.event2

import androidx.room.Room
import app.util.ServiceLocator
import app.util.debug
import com.allevan.event.dao.EventDatabase
import java.io.File

internal class DatabaseBuilder(private val helper: RoomDatabaseHelper) {

    fun build(file: File?) {

        ServiceLocator.current().logger.debug("Creating Event database from file $file")

        val builder = Room.databaseBuilder(
            helper.context, EventDatabase::class.java,
            "event-database"
        )

        builder.addMigrations(
            EventDatabase.migration1,
            EventDatabase.migration2,
            EventDatabase.migration3
        )

        // A null file skips seeding; otherwise the file is set as Room's prepackaged source.
        file?.run(builder::createFromFile)
        helper.databaseHolder.value = builder.build()
    }
}
