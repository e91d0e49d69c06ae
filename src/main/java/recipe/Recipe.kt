/*
 * Gives ConfigLoader a decoder that parses the text as RegistrationConfiguration with the resolved
 * Json, and a writer that replaces the file's contents with config.toJsonString().
 */
package recipe

import app.util.ServiceLocator
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import content.config.ConfigLoader
import kotlinx.serialization.json.Json

/** The registration recipe ("Pelvalia.Registration", folder pelvalia/registration): its config goes to the holder. */
open class Recipe(holder: RegistrationConfigurationHolder) :
    ConfigLoader<RegistrationConfiguration, registrationconfig.RegistrationConfigurationHolder>(
        holder,
        { text -> ServiceLocator.resolve<Json>().decodeFromString(RegistrationConfiguration.serializer(), text) },
        { config, file -> file.writeText(config.toJsonString()) },
    ) {
    private val recipeKey = ContentRecipeKey("Pelvalia.Registration", 1, 1)

    // RecipeOverride uses this path as its asset path as well.
    override fun getPath(): String = "pelvalia/registration"

    override fun getKey(): ContentRecipeKey = recipeKey
}
