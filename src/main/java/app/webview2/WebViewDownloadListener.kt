/*
 * Starts a download for each file the page offers, on the screen's lifecycle scope, so the
 * download is cancelled along with the screen.
 */
package app.webview2

import android.webkit.DownloadListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Hands a file the page offers for download to the DownloadManager (DownloadFileCoroutine). */
class WebViewDownloadListener(private val fragment: WebViewFragment<*>) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String, contentLength: Long) {
        // DownloadFileCoroutine takes a BaseWebViewFragment, so an offer made on any other
        // fragment is dropped.
        val screen = fragment as? BaseWebViewFragment<*> ?: return
        screen.lifecycleScope.launch { DownloadFileCoroutine(screen, url, mimetype).download() }
    }
}
