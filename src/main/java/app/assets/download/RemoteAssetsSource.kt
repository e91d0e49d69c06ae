package app.assets.download

import com.allevan.core.asset.recipe.Asset
import com.allevan.core.asset.recipe.AssetsConfiguration
import java.io.File
import java.net.URL

/**
 * The assets of a configuration, downloaded from their URLs into the project's assets folder
 * (each file under the last segment of its URL); a file the configuration no longer lists is
 * deleted.
 */
class RemoteAssetsSource(
    private val environment: AssetsEnvironment,
    private val reporter: ErrorReporter,
) : AssetsSource {

    override suspend fun prepare(configuration: AssetsConfiguration) =
        DownloadAssetsCoroutine(listAssets(configuration), reporter, environment.getRootDir(configuration)).run()

    override fun listAssets(configuration: AssetsConfiguration): Set<Asset> = configuration.assets

    override suspend fun fetchAsset(asset: Asset, configuration: AssetsConfiguration): File =
        File(environment.getRootDir(configuration), fileName(asset))

    override fun clear(configuration: AssetsConfiguration) {
        val kept = listAssets(configuration).map(::fileName).toSet()
        val present = environment.getRootDir(configuration).list().orEmpty().toSet()
        environment.cleanUp(present - kept, configuration)
    }

    private fun fileName(asset: Asset): String = File(URL(asset.url).path).name
}
