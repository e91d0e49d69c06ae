/*
 * Wraps a config recipe's two steps as suspend function objects. LoadConfigBlock calls saveConfig
 * on a folder, and MergeConfigBlock calls saveMerged from a source folder to a target folder.
 * ConfigFlowBlock turns either block into a flow body that runs the step and then emits one result
 * keyed by the recipe.
 */
package content.config

import app.content.manager.ContentUpdate
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The apply step of a config recipe: the config of [dir] goes to the recipe's holder. */
class LoadConfigBlock(private val recipe: ConfigRecipe, private val dir: File) : suspend () -> Unit {
    /**
     * The extra constructors accept a Continuation and drop it, so a block behaves the same
     * whichever constructor built it.
     */
    constructor(recipe: ConfigRecipe, dir: File, continuation: Continuation<*>?) : this(recipe, dir)

    override suspend fun invoke() = recipe.saveConfig(dir)
}

/** The process step of a config recipe: the config of [source] is written into [target]. */
class MergeConfigBlock(private val recipe: ConfigRecipe, private val source: File, private val target: File) : suspend () -> Unit {
    /**
     * Same as above: the continuation is dropped.
     */
    constructor(recipe: ConfigRecipe, source: File, target: File, continuation: Continuation<*>?) : this(recipe, source, target)

    override suspend fun invoke() = recipe.saveMerged(source, target)
}

/** Runs a step of [recipe] and reports it once it is done. */
class ConfigFlowBlock(private val block: suspend () -> Unit, private val recipe: ConfigRecipe) :
    suspend (FlowCollector<ContentUpdate.Result>) -> Unit {
    constructor(block: suspend () -> Unit, recipe: ConfigRecipe, continuation: Continuation<*>?) : this(block, recipe)

    override suspend fun invoke(collector: FlowCollector<ContentUpdate.Result>) {
        // The result is emitted only after block returns. If block throws, nothing is emitted and
        // the exception propagates to whoever collects the flow.
        block()
        collector.emit(ContentUpdate.Result(recipe.key))
    }
}
