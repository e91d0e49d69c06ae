/*
 * Shows an editorial page in the base web-view screen, with layout data passed to the constructor
 * or decoded from a JSON string by the shared Json instance. The page's redirection hash and
 * analytics name are read from that data. Resuming the screen sends a screen-tracking event, so
 * layoutData must already hold an EditorialPageLayoutData by then.
 */
package app.editorial

import android.os.Bundle
import android.view.View
import app.analytics.screen.ScreenTracking
import app.layout.LayoutData
import app.navigation.redirect.RedirectionHashProvider
import app.util.DependencyResolver
import app.util.ServiceLocator
import app.util.error
import app.util.trackEvent
import app.webview2.BaseWebViewFragment
import com.allevan.lorroren.editorial.EditorialPageLayoutData
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import navigation.Screen

class EditorialPageFragment : BaseWebViewFragment<EditorialPageLayoutData>, RedirectionHashProvider {

    constructor() : super(null)

    constructor(layoutData: EditorialPageLayoutData) : super(layoutData)

    /**
     * The cast throws if layoutData is null or is another LayoutData type.
     */
    override fun getRedirectionHash(): RedirectionHash =
        (layoutData as EditorialPageLayoutData).redirectionHash

    override fun decodeLayoutData(encodedData: String): LayoutData {
        val json: Json = DependencyResolver.resolve(
            ServiceLocator.bindingResolver.bind<Json>()
        )
        return try {
            json.decodeFromString<EditorialPageLayoutData>(encodedData)
        } catch (e: SerializationException) {
            ServiceLocator.bindingResolver.logger.error("String decoding of ${layout.EncodedLayoutData.Companion} went wrong: $e")
            // Rethrown after logging, so a malformed payload still fails the caller rather than
            // yielding empty data.
            throw e
        }
    }

    override fun onResume() {
        super.onResume()
        ServiceLocator.bindingResolver.trackEvent(
            ScreenTracking(
                Screen((layoutData as EditorialPageLayoutData).analytics.name, "editorial_page"),
                emptyMap()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = binding.webView
        webView.settings.allowFileAccess = true
        super.onViewCreated(view, savedInstanceState)
        // Zoom controls are turned off only after the base view setup has run.
        webView.settings.builtInZoomControls = false
    }

}
