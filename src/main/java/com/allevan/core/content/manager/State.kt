/*
 * Models the content pipeline's steps as a serializable sealed hierarchy, so a state can be stored
 * and read back. Only Opened and Processed carry data: the recipes found and the recipe keys
 * processed.
 */
package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.Serializable

/**
 * A step of a content's life: its archive is opened, its recipes processed into the project's
 * folders, then applied to the app; each step can fail, and old contents are cleaned up.
 */
@Serializable
sealed class State {
    /**
     * These are plain classes, not objects or data classes, so two Created instances are never
     * equal; test a state with `is`, not ==.
     */
    @Serializable
    class Created : State()

    @Serializable
    class Opening : State()

    @Serializable
    class OpeningFailed : State()

    /** The archive is extracted; [recipes] are those its core config lists as enabled. */
    @Serializable
    class Opened(val recipes: Set<ContentRecipeInfo>) : State()

    @Serializable
    class Processing : State()

    @Serializable
    class ProcessingFailed : State()

    /** [recipeKeys] are the recipes whose configs were processed. */
    @Serializable
    class Processed(val recipeKeys: Set<ContentRecipeKey>) : State()

    @Serializable
    class Applying : State()

    @Serializable
    class ApplyingFailed : State()

    @Serializable
    class Applied : State()

    @Serializable
    class Cleaned : State()

    /**
     * Gives only the class name, for example "Opened", without the recipes or keys it holds.
     */
    override fun toString(): String = javaClass.simpleName
}
