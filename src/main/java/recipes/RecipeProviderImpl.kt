/*
 * Reads the colours recipe's JSON through the app's Json and hands the decoded configuration to
 * the colour theme provider. Writing back puts the configuration's toJsonString into the given
 * file. The base class calls getRecipeName, getKey and applyConfig.
 */
package recipes

import app.colors.ColorThemeProvider
import app.util.ServiceLocator
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.color.ColorsConfiguration
import content.config.ConfigSourceBase
import kotlinx.serialization.json.Json

/** The colours recipe: its config.json gives the theme to the colour provider. */
open class RecipeProviderImpl(private val colorThemeProvider: ColorThemeProvider) : ConfigSourceBase<ColorsConfiguration>(
    { text -> ServiceLocator.resolve<Json>().decodeFromString(ColorsConfiguration.serializer(), text) },
    { config, file -> file.writeText(config.toJsonString()) },
) {
    @JvmField
    val assetPath: String = "lorroRen/colors"

    private val recipeKey = ContentRecipeKey("LorroRen.Colors", 1, 1)

    override fun getRecipeName(): String = assetPath

    override fun getKey(): ContentRecipeKey = recipeKey

    override suspend fun applyConfig(str: String) {
        // deserialize runs before the provider is called, so a malformed text throws here and the
        // provider is never reached.
        colorThemeProvider.applyConfiguration(deserialize(str))
    }
}
