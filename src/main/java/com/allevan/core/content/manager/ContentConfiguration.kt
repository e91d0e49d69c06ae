package com.allevan.core.content.manager

import com.allevan.core.content.recipe.ContentRecipeInfo
import kotlinx.serialization.Serializable

/**
 * Represents the content configuration
 */
@Serializable
public data class ContentConfiguration(
    val recipes: List<Recipe>
) {
    /**
     * Represents a Recipe and its status (enabled or not).
     *
     * @param key the [ContentRecipeInfo].
     * @param enabled the status of whether the recipe is enabled or not.
     */
    @Serializable
    public data class Recipe(
        val key: ContentRecipeInfo,
        val enabled: Boolean
    )
}
