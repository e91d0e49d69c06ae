/*
 * Lets the page history of the web view take the back key before the screen does.
 */
package app.webview2

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

/** The back key goes back in the page's history while it has one; else the screen handles it. */
class WebViewKeyListener(private val webView: WebView) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        // While there is history, the back key's down event is consumed too, so the screen does
        // not act on it before the up event goes back; other keys fall through.
        return keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()
    }
}
