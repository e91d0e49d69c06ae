/*
 * Lets the recipe read its config from the app's assets. The asset path is the recipe's own, and
 * the check and the reading come from AssetConfigSource's default implementations.
 */
package recipe

import android.content.Context
import content.config.AssetConfigSource
import java.io.File

/**
 * The registration recipe as the app's assets override it (a debug build's): while the assets hold
 * `pelvalia/registration/customConfig.json`, the recipe collector applies that config in place of
 * the content's.
 */
class RecipeOverride(private val context: Context, holder: RegistrationConfigurationHolder) : Recipe(holder), AssetConfigSource {
    override fun getAssetPath(): String = getPath()

    override fun isAvailable(context: Context): Boolean = AssetConfigSource.DefaultImpls.isAvailable(this, context)

    /**
     * Reads with the context given at construction, not with one passed to isAvailable, and saves
     * the text through saveConfiguration.
     */
    override suspend fun loadFromAssets(file: File) = saveConfiguration(AssetConfigSource.DefaultImpls.readContent(this, context))
}
