/*
 * Decodes the recipe's config text with the Json from ServiceLocator, publishes the result to the
 * holder's configuration, and writes it back with toJsonString. Both lambdas go to
 * ConfigSourceBase, and applyConfig reuses its deserialize, so loading and applying share one
 * decoder.
 */
package content2

import app.util.ServiceLocator
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import app.widgetcollection3.WidgetCollectionState
import com.allevan.core.content.recipe.ContentRecipeKey
import content.config.ConfigSourceBase
import kotlinx.serialization.json.Json

/** The widget collection recipe: its config.json goes to the widget collections' holder. */
open class ContentLoaderBase(@JvmField val holder: WidgetCollectionState) : ConfigSourceBase<WidgetCollectionConfiguration>(
    { text -> ServiceLocator.resolve<Json>().decodeFromString(WidgetCollectionConfiguration.serializer(), text) },
    { config, file -> file.writeText(config.toJsonString()) },
) {
    @JvmField
    val recipeName: String = "lorroRen/widgetCollection"

    private val recipeKey = ContentRecipeKey("LorroRen.WidgetCollection", 1, 1)

    override fun getRecipeName(): String = recipeName

    override fun getKey(): ContentRecipeKey = recipeKey

    override suspend fun applyConfig(str: String) {
        // If decoding throws, the assignment never runs and the holder keeps its previous
        // configuration.
        holder.configuration.value = deserialize(str)
    }
}
