package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import y8.SerializableData

/**
 * Represents a version's state history.
 */
@Serializable
public class StateHistory(
    /** The list of states, history of the recorded states during the processing. */
    @SerialName("_states")
    val states: MutableList<State> = mutableListOf(State.Created())
) : SerializableData<StateHistory> {

    override fun serializer(): KSerializer<StateHistory> = StateHistory.serializer()

    /** Appends [state] unless the latest recorded state is of the same type. */
    public fun recordState(state: State) {
        // Compares runtime classes only, so a second Opened is dropped and the first one's params
        // are kept; last() throws on an empty list.
        if (state::class != states.last()::class) {
            states.add(state)
        }
    }

    /** Get the recipe keys of the latest processed state. */
    public fun getProcessedKeys(): Set<ContentRecipeKey>? = states
        .filterIsInstance<State.Processed>()
        .lastOrNull()
        ?.recipeKeys
}
