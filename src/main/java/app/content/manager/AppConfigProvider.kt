/*
 * Declares the content manager's contract: recipes are registered, a content is processed and then
 * applied, and the current, active and pending contents are read back along with a stream of
 * projects. The default members only forward. register calls addRecipe, content reads
 * currentContent, and applyAndRefreshConfigs calls apply with resetPendingContent left false.
 * findContent turns any failure of getProjectContent into null.
 */
package app.content.manager

import com.allevan.core.content.manager.Content
import content.config.ContentRecipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Keeps the contents of the projects and the recipes that turn them into the app's configs:
 * [process] opens a content's archive and processes each recipe's files, [apply] hands them to
 * the recipes' holders and makes the content current.
 */
interface AppConfigProvider {
    fun addRecipe(recipe: ContentRecipe)

    fun process(content: Content, requiresPrepare: Boolean = true): Flow<Content>

    fun apply(content: Content, resetPendingContent: Boolean = false): Flow<Content>

    /** The content to use for the current project, if there is a project. */
    val activeContent: Content?

    val pendingContent: Content?

    fun getProjectContent(project: String): Content

    fun getProjectContents(project: String): Set<Content>

    val currentProject: String?

    val currentContent: Content?

    /** The current content, as the event tracker reads it. */
    val content: Content? get() = currentContent

    val projectFlow: SharedFlow<String>

    fun register(recipe: ContentRecipe) = addRecipe(recipe)

    /** The project's content to use, or null when it has none. */
    fun findContent(project: String): Content? = runCatching { getProjectContent(project) }.getOrNull()

    fun applyAndRefreshConfigs(content: Content): Flow<Content> = apply(content)
}
