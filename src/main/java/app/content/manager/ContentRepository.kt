package app.content.manager

import com.allevan.core.content.manager.Content
import content.config.ContentRecipe

/** The contents' files: opening an archive, processing and applying its recipes, removing it. */
interface ContentRepository {
    /** Opens the content's archive into its source folder (when it is not opened yet). */
    suspend fun prepare(content: Content): Content

    /** Processes the recipes' files from the source folder into the target folder. */
    suspend fun processRecipes(content: Content, recipes: Set<ContentRecipe>): Content

    /** Applies the processed files of the recipes to their holders. */
    suspend fun applyRecipes(content: Content, recipes: Set<ContentRecipe>): Content

    /** Deletes the content's folders. */
    fun remove(content: Content)
}
