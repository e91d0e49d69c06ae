/*
 * Web view fragment whose layout data is decoded from JSON and which exposes that data's
 * redirection hash. It reports a screen view to analytics each time it resumes. Decoding failures
 * are logged through the container's logger and then thrown again.
 */
package app.webview2

import app.analytics.screen.ScreenTracking
import app.layout.EncodedLayoutData
import app.navigation.redirect.RedirectionHashProvider
import app.util.FeatureUtils
import app.util.ServiceLocator
import app.util.trackEvent
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.WebViewLayoutData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import navigation.Screen

class WebViewScreen : BaseWebViewFragment<WebViewLayoutData>, RedirectionHashProvider {

    /**
     * The no-argument form hands null to the base class, so layout data must come from elsewhere,
     * such as decodeLayoutData.
     */
    constructor() : super(null)

    constructor(data: WebViewLayoutData) : super(data)

    override fun getRedirectionHash(): RedirectionHash =
        layoutData().redirectionHash

    /**
     * Uses the Json instance from ServiceLocator; on a SerializationException the error is logged
     * first and the same exception is rethrown to the caller.
     */
    override fun decodeLayoutData(encodedData: String): WebViewLayoutData {
        val decoder = ServiceLocator.resolve<Json>()

        try {
            return decoder.decodeFromString<WebViewLayoutData>(encodedData)
        } catch (exception: SerializationException) {
            FeatureUtils.logError(
                ServiceLocator.container.logger,
                "String decoding of ${EncodedLayoutData.Companion} went wrong: $exception"
            )
            throw exception
        }
    }

    /**
     * Every resume, including a return from the background, sends one ScreenTracking event named
     * from the layout's analytics data with type "webview".
     */
    override fun onResume() {
        super.onResume()
        ServiceLocator.container.trackEvent(
            ScreenTracking(
                Screen(layoutData().analytics.name, "webview"),
                emptyMap()
            )
        )
    }
}
