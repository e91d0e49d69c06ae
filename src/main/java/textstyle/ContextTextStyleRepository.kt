/*
 * Feeds the text styles recipe from the app's assets. The asset path is the recipe name, and
 * availability is checked by AssetConfigSupport with the context passed in. loadFromFile reads the
 * custom config through the stored context and applies it.
 */
package textstyle

import android.content.Context
import content.config.AssetConfigSource
import java.io.File

/** The text styles recipe read from the app's assets (`lorroRen/textStyles/customConfig.json`) when overrides are on. */
class ContextTextStyleRepository(private val context: Context, repository: TextStyleRepository) :
    TextStyleRepositoryImpl(repository), AssetConfigSource {

    override fun getAssetPath(): String = recipeName

    override suspend fun loadFromFile(file: File) {
        applyConfig(AssetConfigSource.AssetConfigSupport.readCustomConfig(this, context))
    }

    override fun isAvailable(context: Context): Boolean = AssetConfigSource.AssetConfigSupport.hasAssets(this, context)
}
