package app.content.manager

import content.config.ContentRecipe

/** The content manager as the recipe collector registers the recipes on it. */
interface AppConfigProvider : ConfigurationSource {
    fun register(recipe: ContentRecipe) = addRecipe(recipe)
}
