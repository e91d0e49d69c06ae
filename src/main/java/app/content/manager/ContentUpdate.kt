package app.content.manager

import com.allevan.core.content.recipe.ContentRecipeKey

/** What a recipe step did. */
object ContentUpdate {
    /** A step of the recipe is done. */
    data class Result(val recipe: ContentRecipeKey)
}
