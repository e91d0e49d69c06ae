/*
 * Reads and writes the event recipe's config.json with the container's Json, resolved on each
 * call. saveMerged copies data.json next to the merged config, importFile stores that data before
 * the base import, and applyConfig publishes a decoded config to the holder's eventConfig.
 */
package app.event

import app.eventmodule.EventContent
import app.eventmodule.EventDataProcessor
import app.util.ServiceLocator
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.event.recipe.EventConfiguration
import content.config.ConfigSourceBase
import kotlinx.serialization.json.Json
import java.io.File

/**
 * The event recipe: its config.json goes to the holder, and its data.json (the activities,
 * stages, schedule items and time slots) to the event database through the processor.
 */
open class BaseEventCache(
    @JvmField val processor: EventDataProcessor,
    @JvmField val holder: EventConfigHolder
) : ConfigSourceBase<EventConfiguration>(
    { text -> ServiceLocator.resolve<Json>().decodeFromString(EventConfiguration.serializer(), text) },
    { config, file -> file.writeText(ServiceLocator.resolve<Json>().encodeToString(EventConfiguration.serializer(), config)) },
) {
    /** The recipe's folder in the content. */
    @JvmField
    val d: String = "event"

    private val recipeKey = ContentRecipeKey("Event", 1, 1)

    override fun getRecipeName(): String = d

    override fun getKey(): ContentRecipeKey = recipeKey

    /** The process step also carries the data file over into the processed folder. */
    override suspend fun saveMerged(file: File, file2: File) {
        super.saveMerged(file, file2)
        val data = File(file, EventContent.FILE_NAME)
        // A folder without data.json copies nothing; overwrite = true replaces a data.json already
        // in the target instead of throwing FileAlreadyExistsException.
        if (data.isFile) data.copyTo(File(file2, EventContent.FILE_NAME), overwrite = true)
    }

    /** The apply step: the data goes to the database, then the config to the holder. */
    override suspend fun importFile(file: File) {
        // If store throws, super.importFile is never reached, so the holder keeps its previous
        // config.
        processor.store(file.toPath())
        super.importFile(file)
    }

    override suspend fun applyConfig(str: String) {
        holder.eventConfig.value = deserialize(str)
    }
}
