/*
 * Starts a file download from a web view through the system DownloadManager. Before API level Q it
 * first asks for write storage permission and waits for the answer; from Q on it proceeds without
 * asking. Once allowed, it queues the request into the public Downloads folder, shows a toast, and
 * sets up the fragment to finish if the download is the page itself.
 */
package app.webview2

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.getSystemService
import app.util.ServiceLocator
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single

class DownloadFileCoroutine(
    private val fragment: BaseWebViewFragment<*>,
    private val url: String,
    private val mimeType: String
) {
    suspend fun download() {
        val viewModel = fragment.viewModel.value
        // Both branches produce a Flow of Boolean, and single() suspends until that flow finishes;
        // it throws if the flow emits no value or more than one.
        val hasPermission = (if (viewModel.deviceInfo.sdkVersion() < Build.VERSION_CODES.Q) {
            val activity = fragment.activity
            val permissionRequestResult = activity?.let {
                viewModel.permissions.requestPermission(
                    activity = activity,
                    description = null,
                    title = null,
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            // With no activity attached, no request is made and the download counts as not
            // permitted.
            permissionRequestResult ?: flowOf(false)
        } else {
            flowOf(true)
        }).single()
        if (hasPermission) {
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setMimeType(mimeType)
                // The file name is the last path segment of the URL, taken as is.
                val fileNameWithExtension = url.split("/").last()
                val fileExtension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType).orEmpty()

                // For example, ".../report" with mime type application/pdf gives extension "pdf"
                // and name "report.pdf". If no extension is known, the empty string matches every
                // name, so the name stays unchanged.
                val fileName = if (fileNameWithExtension.endsWith(fileExtension)) {
                    fileNameWithExtension
                } else {
                    "$fileNameWithExtension.$fileExtension"
                }
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                allowScanningByMediaScanner()
            }
            val context = ServiceLocator.resolve<Context>()
            val dm = context.getSystemService<DownloadManager>()
            // When the DownloadManager service is unavailable, nothing is queued, but the toast
            // and progress steps below still run.
            dm?.enqueue(request)

            // A detached fragment skips the toast and the progress setup, even though the download
            // is already queued.
            val ctx = fragment.context ?: return
            Toast.makeText(
                ctx,
                fragment.getString(R.string.downloading_file),
                Toast.LENGTH_LONG
            ).show()

            // When the URL being downloaded is the page itself, the fragment is marked to finish
            // and shows an indeterminate progress bar.
            if (url == fragment.layoutData().pageId) {
                fragment.finishOnDownload = true
                fragment.binding.progressBar.apply {
                    isIndeterminate = true
                    show()
                }
            }
        }
    }
}
