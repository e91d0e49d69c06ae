/*
 * Reacts to the cookie manager's answer: it reloads the survey fragment's web view on success and
 * logs a warning otherwise.
 */
package app.survey

import android.webkit.ValueCallback
import android.webkit.WebView
import app.util.FeatureUtils
import app.util.ServiceLocator
import com.allevan.starwarscelebration.R

/**
 * Told by the cookie manager whether the attendee's cookie was set for the survey page. The page is
 * loaded first (the web view loads it as its view is created), so once the cookie is set the page is
 * loaded again to carry it; a cookie not set is logged and the page stays as it is.
 */
internal class CookieCallback(private val fragment: SurveyWebViewFragment) : ValueCallback<Boolean> {
    override fun onReceiveValue(set: Boolean?) {
        // A null answer counts as not set.
        if (set != true) {
            FeatureUtils.logWarn(ServiceLocator.container().logger(), "The survey's attendee cookie was not set")
            return
        }
        // Does nothing if the fragment no longer has a view, or if its view has no web view.
        fragment.view?.findViewById<WebView>(R.id.webview)?.reload()
    }
}
