package app.content.manager

import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.ContentConfiguration
import com.allevan.core.content.recipe.ContentRecipeKey
import content.config.ContentRecipe

/** Chooses among the known contents: which to use for a project, which to keep. */
interface ContentPlanner {
    /** The contents that applying [currentContent] makes obsolete. */
    fun planApply(
        contents: Set<Content>,
        recipes: Set<ContentRecipe>,
        pendingContent: Content?,
        currentContent: Content?,
        selector: ContentConfiguration,
    ): Set<Content>

    /** The contents whose folders are kept. */
    fun planSync(contents: Set<Content>): Set<Content>

    /** The content to use for [project]; throws when it has none that can be used. */
    fun select(
        contents: Set<Content>,
        recipes: Set<ContentRecipe>,
        project: String,
        pendingContent: Content?,
        currentContent: Content?,
    ): Content

    /** The usable contents of [project], for the given recipes. */
    fun planProject(contents: Set<Content>, recipeKeys: Set<ContentRecipeKey>, project: String): Set<Content>
}
