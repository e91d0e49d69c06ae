/*
 * Downloads each asset's URL into the target directory in turn with the reporter's HTTP client,
 * reporting errors instead of throwing.
 */
package app.assets.download

import app.util.downloadFile
import com.allevan.core.asset.recipe.Asset
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import java.io.File
import java.net.URL

class DownloadAssetsCoroutine(
    private val assets: Set<Asset>,
    private val errorReporter: ErrorReporter,
    private val targetDir: File
) {

    suspend fun run() {
        assets.forEach { asset ->
            // A failing asset is reported and the remaining ones are still downloaded
            try {
                // Errors emitted by the flow go to catch; errors thrown while building the URL or
                // the flow reach the outer catch.
                downloadFile(errorReporter.httpClient, URL(asset.url), targetDir, null)
                    .catch { error -> errorReporter.report(error) }
                    .collect()
            } catch (caughtErr: Throwable) {
                errorReporter.report(caughtErr)
            }
        }
    }

}
