/*
 * Does the file work of each content under <project>/<version> in the storage. prepare opens the
 * archive and reads the enabled recipe keys. processRecipes runs ProcessOpenedContentAction and
 * records the keys it reported. applyRecipes loads each recipe's processed folder, and remove
 * deletes the version folder. Each step records its state on the content, and a failing step
 * records the matching failed state before rethrowing.
 */
package app.content.manager

import app.archive.opener.ContentArchiveOpener
import app.storage.ContentStorage
import app.util.ServiceLocator
import com.allevan.core.content.initialcontent.RunConfiguration
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.recipe.CoreConfiguration
import content.config.ContentRecipe
import java.io.File
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.json.Json

/**
 * The contents' files, under the project's folder of the storage: `<project>/<version>/archive`
 * holds the opened archive, `<project>/<version>/processed` the recipes' processed files.
 */
class ConcreteContentProcessor(
    private val opener: ContentArchiveOpener,
    private val storage: ContentStorage,
    private val runConfiguration: RunConfiguration.Content,
) : ContentRepository {
    /**
     * Holds the keys reported through saveItems since the last beginProcessing; processRecipes
     * stores a copy in State.Processed, so later additions don't change the recorded state.
     */
    private var processedKeys: MutableSet<ContentRecipeKey> = mutableSetOf()

    fun resolveSourceDir(content: Content): File = File(contentDir(content), "archive")

    /**
     * Creates the processed folder when it is missing, so callers always get an existing folder.
     */
    fun resolveTargetDir(content: Content, recipes: List<ContentRecipe>): File =
        File(contentDir(content), "processed").also { it.mkdirs() }

    private fun contentDir(content: Content): File = File(storage.projectDirectory(content.project), "${content.version}")

    /** Starts collecting the recipes that a processing goes through. */
    fun beginProcessing(content: Content) {
        processedKeys = mutableSetOf()
    }

    fun saveItems(result: ContentUpdate.Result) {
        processedKeys.add(result.recipe)
    }

    /**
     * Opens the archive into the source folder; the recipes to process are those the core config
     * of the archive lists as enabled.
     */
    override suspend fun prepare(content: Content): Content {
        val state = content.currentState
        // Only a content that is not opened yet, or whose opening was cut short or failed, is
        // opened; any later state is returned unchanged, so a second prepare doesn't reopen the
        // archive.
        if (state !is State.Created && state !is State.Opening && state !is State.OpeningFailed) return content
        content.recordState(State.Opening())
        try {
            val source = resolveSourceDir(content)
            // Clears whatever an earlier failed attempt left behind before opening again.
            source.deleteRecursively()
            opener.open(content.archive, content.version, content.schema, source).collect()
            val core = File(source, "core/config.json")
            // Without core/config.json the opened content has no recipes; otherwise only the keys
            // of recipes marked enabled are kept.
            val recipes = if (core.exists()) {
                ServiceLocator.resolve<Json>().decodeFromString(CoreConfiguration.serializer(), core.readText())
                    .contentConfig?.recipes.orEmpty().filter { it.enabled }.map { it.key }.toSet()
            } else {
                emptySet()
            }
            content.recordState(State.Opened(recipes))
        } catch (e: Throwable) {
            // Recording OpeningFailed lets a later prepare retry, since that state passes the
            // check above.
            content.recordState(State.OpeningFailed())
            throw e
        }
        return content
    }

    override suspend fun processRecipes(content: Content, recipes: Set<ContentRecipe>): Content {
        try {
            channelFlow { ProcessOpenedContentAction(this@ConcreteContentProcessor, content, recipes).invoke(this) }.collect()
            content.recordState(State.Processed(processedKeys.toSet()))
        } catch (e: Throwable) {
            content.recordState(State.ProcessingFailed())
            throw e
        }
        return content
    }

    override suspend fun applyRecipes(content: Content, recipes: Set<ContentRecipe>): Content {
        content.recordState(State.Applying())
        try {
            val target = resolveTargetDir(content, recipes.toList())
            // Recipes load one after another from target/<label>; the first one that throws stops
            // the rest, and the content is marked ApplyingFailed.
            for (recipe in recipes) {
                recipe.loadOverrides(File(target, recipe.label)).collect()
            }
            content.recordState(State.Applied())
        } catch (e: Throwable) {
            content.recordState(State.ApplyingFailed())
            throw e
        }
        return content
    }

    override fun remove(content: Content) {
        // Deletes both the archive and the processed folders; the Cleaned state then makes
        // RunConfigSize drop the content from planSync and count it in planApply.
        contentDir(content).deleteRecursively()
        content.recordState(State.Cleaned())
    }
}
