/*
 * Decodes the root view recipe's JSON with the app's Json, stores it on the holder and emits it to
 * the holder's flow. Writing back serializes it to the file. The base class drives getRecipeName,
 * getKey and applyConfig.
 */
package rootview

import app.rootview.RootViewConfigurationHolder
import app.util.ServiceLocator
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.lorroren.rootview.RootViewConfiguration
import content.config.ConfigSourceBase
import kotlinx.serialization.json.Json

/** The root view recipe: its config.json names the feature the holder hands to the root layout. */
open class RootViewLoaderBase(@JvmField val holder: RootViewConfigurationHolder) : ConfigSourceBase<RootViewConfiguration>(
    { text -> ServiceLocator.resolve<Json>().decodeFromString(RootViewConfiguration.serializer(), text) },
    { config, file -> file.writeText(config.toJsonString()) },
) {
    @JvmField
    val recipeName: String = "lorroRen/rootView"

    private val recipeKey = ContentRecipeKey("LorroRen.RootView", 1, 1)

    override fun getRecipeName(): String = recipeName

    override fun getKey(): ContentRecipeKey = recipeKey

    override suspend fun applyConfig(str: String) {
        val configuration = deserialize(str)
        // The field is set before the emit, so a collector that reads holder.configuration when
        // the emission arrives already sees the new value.
        holder.configuration = configuration
        holder.configurationFlow.emit(configuration)
    }
}
