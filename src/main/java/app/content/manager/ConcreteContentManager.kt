/*
 * Runs content through two cold flow pipelines, with a shared session holding the processing,
 * pending and current state. process prepares a content and runs the recipes it names, clearing
 * the session after success or failure. apply runs the content's applied recipes, then updates
 * pending and current content, removes contents the planner marks for deletion, syncs, and resets
 * resettable recipes left out. The registered recipe set feeds both pipelines and the planner
 * queries, and no step runs until a returned flow is collected.
 */
package app.content.manager

import app.core.CoreConfigSource
import app.util.ServiceLocator
import app.util.logDebug
import app.util.logErrorDetailed
import app.util.logInfo
import app.util.logW
import com.allevan.core.content.manager.Content
import content.config.ContentRecipe
import content.config.ResettableRecipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ConcreteContentManager(
    private val repository: ContentRepository,
    private val planner: ContentPlanner,
    private val session: ContentSession,
    private val configSource: CoreConfigSource,
    private val syncer: ContentSyncer,
) : AppConfigProvider, ContentSource {

    /**
     * Registered recipes, read when each flow step runs, so a recipe added before collection
     * starts is included; an equal recipe added twice is kept once.
     */
    private val recipes : MutableSet<ContentRecipe> = mutableSetOf()
    val contents: Set<Content>
        get() = session.contents

    override fun addRecipe(recipe: ContentRecipe) {
        recipes.add(recipe)
    }

    /**
     * requiresPrepare only controls the session.startProcessing call; repository.prepare runs
     * either way, and recipes are matched by key.info against processedRecipes.
     */
    override fun process(content: Content, requiresPrepare : Boolean): Flow<Content> {
        return flow {
            ServiceLocator.current().logger.logDebug("Processing started for content: $content")
            if (requiresPrepare) {
                session.startProcessing(content)
            }
            emit(content)
        }
            .map { repository.prepare(it) }
            .map { prepared -> repository.processRecipes(
                prepared,
                recipes.filter { it.key.info in content.processedRecipes }.toSet()
            ) }
            .onEach {
                // The session is cleared on success here and on failure in the catch below.
                session.clear()
                ServiceLocator.current().logger.logInfo("Processed content: $content")
            }
            .catch {
                session.clear()
                ServiceLocator.current().logger.logW("Processing failed for content: $content", throwable = it)
                // Rethrown so the collector still sees the failure.
                throw it
            }
    }

    override fun apply(content: Content, resetPendingContent: Boolean): Flow<Content> {
        return flow {
            ServiceLocator.current().logger.logDebug("Applying started for content: $content")
            // This local shadows the field and matches on the whole key, unlike process.
            val recipes = recipes.filter {
                it.key in content.appliedRecipes
            }.toSet()
            emit(recipes)
        }
            .map { repository.applyRecipes(
                content = content,
                recipes = it
            )
            }
            .onEach { newContent ->
                session.pendingContent = if (!resetPendingContent && newContent != currentContent) {
                    // Pending becomes null only when not resetting and the result differs from
                    // current content; with resetPendingContent false and newContent equal to
                    // currentContent, pending is set to newContent.
                    null
                }else{
                    newContent
                }
                // Without a content config, deletion and sync are skipped but session.content is
                // still updated below.
                if(configSource.configuration.value?.contentConfig != null){
                    // Here recipes is the field, every registered recipe, since the filtered local
                    // is out of scope; currentContent still holds the old value.
                    val toDelete = planner.planApply(
                        contents = contents,
                        recipes = recipes.toSet(),
                        pendingContent = pendingContent,
                        currentContent = currentContent,
                        selector = configSource.configuration.value?.contentConfig ?: throw IllegalStateException(),
                    )
                    // Planned deletions run before syncing the remaining contents.
                    toDelete.forEach {
                        repository.remove(it)
                    }
                    syncer.sync(planner.planSync(contents))
                }else{
                    ServiceLocator.current().logger.logErrorDetailed("ContentConfig should never be null here. Current content : $pendingContent")
                }
                session.content = newContent
                // Reset resettable recipes that the new content does not apply.
                val ignoredRecipes = recipes.filter {
                    recipes.contains(it)
                            && it is ResettableRecipe
                            && !newContent.appliedRecipes.contains(it.key)
                }.map {
                    it as ResettableRecipe
                }
                // Resets run only after session.content has been switched to the new content.
                ignoredRecipes.forEach {
                    it.reset()
                }
                ServiceLocator.current().logger.logInfo("Applied content: $content")
            }
            .catch {
                // Errors already of this type pass through unchanged; any other is wrapped in
                // ApplyFailure with the content as context.
                if (it is ScheduleItemComparator) {
                    throw it
                }
                throw ScheduleItemComparator.ApplyFailure(content = content, parent = it)
            }
            .catch {
                // This catch sees the wrapped error, removes the failed content and clears the
                // session before rethrowing.
                ServiceLocator.current().logger.logErrorDetailed("Applying failed for content: $content", throwable = it)
                repository.remove(content)
                session.clear()
                throw it
            }
    }


    /**
     * Null when the session has no project.
     */
    override val activeContent: Content?
        get() = currentProject?.let { getProjectContent(it) }

    override val pendingContent: Content?
        get() = session.pendingContent

    override fun getProjectContent(project: String): Content {
        // Selection weighs all registered recipes with the session's pending and current content.
        return planner.select(
            contents = contents,
            recipes = recipes.toSet(),
            project = project,
            pendingContent = pendingContent,
            currentContent = currentContent,
        )
    }

    override fun getProjectContents(project: String): Set<Content> {
        // Only recipe keys are passed to the planner here.
        return planner.planProject(contents, recipes.map { it.key }.toSet(), project)
    }

    override val currentProject: String?
        get() = session.project

    override val currentContent: Content?
        get() = session.content

    override val projectFlow: SharedFlow<String>
        get() = session.projectFlow

    /**
     * Clears the session state this manager uses.
     */
    fun finalize() {
        session.clear()
    }
}
