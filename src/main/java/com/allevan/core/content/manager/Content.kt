package com.allevan.core.content.manager

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import y8.SerializableData

/**
 * Represents a [project]'s version, alongside its current state.
 */
@Serializable
public data class Content(
    val archive: ContentArchive,
    val version: Int,
    val schema: Int,
    val project: String,
    val stateHistory: StateHistory = StateHistory()
) : SerializableData<Content> {

    override fun serializer(): KSerializer<Content> = Content.serializer()

    /** The analytics group the content's events are sent under: its project. */
    @kotlinx.serialization.Transient
    @JvmField
    val groupId: String = project

    /**
     * <b>Record and update</b> the current state with the new [state].
     *
     * Note: If the latest recorded state is of the same type as [state] (not taking params into account), this
     * method does nothing.
     */
    public fun recordState(state: State) {
        // Mutates the history in place; a copy() of this Content shares the same StateHistory
        // instance and sees the change.
        stateHistory.recordState(state)
    }

    /**
     * Reads the last entry, so it throws if a history was deserialized with an empty list; a
     * default history always starts with Created.
     */
    public val currentState: State
        get() = stateHistory.states.last()

    /** Get the [Set] of recipes of the latest opened state. **/
    public val openedRecipes: Set<ContentRecipeInfo>
        get() = stateHistory.states.filterIsInstance<State.Opened>().lastOrNull()?.recipes ?: setOf()

    /** Get the recipe keys of the latest processed state. */
    public val recipeKeys: Set<ContentRecipeKey>
        get() = stateHistory.getProcessedKeys() ?: setOf()

    /** The recipes to process: those the opened archive lists. */
    public val processedRecipes: Set<ContentRecipeInfo>
        get() = openedRecipes

    /** The recipes to apply: those that were processed. */
    public val appliedRecipes: Set<ContentRecipeKey>
        get() = recipeKeys

    /**
     * Equality looks only at project, version and schema; archive and recorded states are ignored,
     * so the same version at two different states compares equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Content && project == other.project &&
            version == other.version && schema == other.schema

    override fun hashCode(): Int {
        var result: Int = version
        result = 31 * result + schema
        result = 31 * result + project.hashCode()
        return result
    }

    /**
     * Goes through currentState, so it fails the same way on an empty history.
     */
    override fun toString(): String = "Content(archive=$archive, project='$project', currentState=$currentState)"
}
