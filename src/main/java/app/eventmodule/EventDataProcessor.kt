/*
 * Implemented by FileStorage; BaseEventCache calls store with the folder being imported.
 */
package app.eventmodule

import java.nio.file.Path

/** Puts the event content of a recipe folder into the event database. */
interface EventDataProcessor {
    suspend fun store(path: Path)
}
