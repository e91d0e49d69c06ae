/*
 * Plans which contents to use for one schema. The usable and failed checks feed planApply, which
 * picks what to discard after applying, planSync, which picks what stays on disk, and select,
 * which picks the content to run.
 */
package app.content.manager

import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.ContentConfiguration
import com.allevan.core.content.manager.State
import com.allevan.core.content.recipe.ContentRecipeKey
import content.config.ContentRecipe

/**
 * Plans with the schema the app reads: a content can be used once it is processed, if it has
 * that schema; among the usable contents of a project the pending one wins (unless it is the
 * current one), then the newest.
 */
class RunConfigSize(private val schema: Int) : ContentPlanner {

    /**
     * A content is usable when it has this schema and is processed or further along. With schema
     * 3, an Applied content of schema 3 qualifies, but an Opened one or one of schema 2 doesn't.
     */
    private fun usable(content: Content): Boolean = content.schema == schema && when (content.currentState) {
        is State.Processed, is State.Applying, is State.Applied, is State.ApplyingFailed -> true
        else -> false
    }

    /**
     * Cleaned counts alongside opening and processing failures, so planApply also discards
     * contents that were already removed.
     */
    private fun failed(content: Content): Boolean = when (content.currentState) {
        is State.OpeningFailed, is State.ProcessingFailed, is State.Cleaned -> true
        else -> false
    }

    /** Older versions of the applied content's project, and the contents that failed. */
    override fun planApply(
        contents: Set<Content>,
        recipes: Set<ContentRecipe>,
        pendingContent: Content?,
        currentContent: Content?,
        selector: ContentConfiguration,
    ): Set<Content> = contents.filter { content ->
        content != currentContent && content != pendingContent && (failed(content) ||
            (currentContent != null && content.project == currentContent.project && content.version < currentContent.version))
    }.toSet()

    /**
     * Only Cleaned contents are dropped here; failed contents that are not cleaned still keep
     * their folders.
     */
    override fun planSync(contents: Set<Content>): Set<Content> = contents.filterNot { it.currentState is State.Cleaned }.toSet()

    override fun select(
        contents: Set<Content>,
        recipes: Set<ContentRecipe>,
        project: String,
        pendingContent: Content?,
        currentContent: Content?,
    ): Content {
        // If pending and current are both v4 and v6 is processed, v6 is chosen. If pending is v4
        // and current is v3, v4 wins even when v6 exists. With no candidates at all, it throws
        // NoSuchElementException.
        val candidates = planProject(contents, recipes.map { it.key }.toSet(), project)
        // A pending content that is already current (applying it again marks it pending) doesn't
        // hide an update processed since.
        return candidates.firstOrNull { it == pendingContent && it != currentContent }
            ?: candidates.maxByOrNull { it.version }
            ?: throw NoSuchElementException("No usable content for project $project")
    }

    override fun planProject(contents: Set<Content>, recipeKeys: Set<ContentRecipeKey>, project: String): Set<Content> =
        contents.filter { it.project == project && usable(it) }.toSet()
}
