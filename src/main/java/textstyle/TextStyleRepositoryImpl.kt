/*
 * Reads and writes the text styles recipe as JSON. The decoder resolves Json from ServiceLocator
 * on each call, and the writer stores toJsonString in the file. applyConfig decodes the text and
 * loads the result into the wrapped repository, so a decode failure throws before
 * loadConfiguration is called.
 */
package textstyle

import app.util.ServiceLocator
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration
import content.config.ConfigSourceBase
import kotlinx.serialization.json.Json

/** The text styles recipe: its config.json goes to the text style repository. */
open class TextStyleRepositoryImpl(@JvmField val repository: TextStyleRepository) : ConfigSourceBase<TextStyleConfiguration>(
    { text -> ServiceLocator.resolve<Json>().decodeFromString(TextStyleConfiguration.serializer(), text) },
    { config, file -> file.writeText(config.toJsonString()) },
) {
    @JvmField
    val recipeName: String = "lorroRen/textStyles"

    private val recipeKey = ContentRecipeKey("LorroRen.TextStyles", 1, 1)

    override fun getRecipeName(): String = recipeName

    override fun getKey(): ContentRecipeKey = recipeKey

    override suspend fun applyConfig(str: String) {
        repository.loadConfiguration(deserialize(str))
    }
}
