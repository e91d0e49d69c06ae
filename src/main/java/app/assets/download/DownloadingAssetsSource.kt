package app.assets.download

import com.allevan.core.asset.recipe.Asset
import com.allevan.core.asset.recipe.AssetsConfiguration
import image.download.ConcreteImageService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * The assets of an assets configuration, downloaded from their URLs into the environment's assets
 * folder; an asset already there is not fetched again.
 */
class DownloadingAssetsSource(private val environment: AssetsEnvironment) : AssetsSource {
    override suspend fun prepare(configuration: AssetsConfiguration) {
        environment.getRootDir(configuration)
    }

    override fun listAssets(configuration: AssetsConfiguration): Set<Asset> = configuration.assets

    override suspend fun fetchAsset(asset: Asset, configuration: AssetsConfiguration): File = withContext(Dispatchers.IO) {
        val file = ConcreteImageService.assetFile(environment.getRootDir(configuration), asset)
        if (!file.isFile) {
            val part = File(file.path + ".part")
            try {
                URL(asset.url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            } catch (e: IOException) {
                part.delete()
                throw e
            }
            part.renameTo(file)
        }
        file
    }

    override fun clear(configuration: AssetsConfiguration) {
        environment.getRootDir(configuration).listFiles()?.forEach { it.delete() }
    }
}
