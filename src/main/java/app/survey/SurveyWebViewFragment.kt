package app.survey

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.activityViewModels
import app.analytics.EventParameter
import app.analytics.itemId
import app.analytics.screen.ScreenTracking
import app.navigation.layout.EncodedLayoutData
import app.navigation.redirect.RedirectionHashProvider
import pelvalia.survey.AttendeeSession
import app.ui.bind.ViewModelFactory
import app.util.container
import app.util.resolve
import app.util.trackEvent
import app.webview2.WebViewFragment
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.survey.SurveyWebViewLayoutData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import navigation.Screen

/**
 * A fragment for displaying a survey in a WebView, loading a URL provided in the layout data.
 *
 * This fragment extends [WebViewFragment] and provides additional functionality for setting
 * cookies and managing the attendee session.
 */
internal class SurveyWebViewFragment : WebViewFragment<SurveyWebViewLayoutData>, RedirectionHashProvider {
    // Shared with the hosting activity
    private val viewModel by activityViewModels<AttendeeSession> {
        // Scoped to the activity, so fragments in the same activity share one AttendeeSession.
        resolve<ViewModelFactory>()
    }

    /**
     * Fragments need a no-argument constructor so the framework can recreate them; this one passes
     * null layout data to the superclass.
     */
    constructor() : super(null)

    /**
     * Constructor that accepts a data argument in the form of layout data
     *
     * @param [data] layout data argument passed to super class
     */
    constructor(data: SurveyWebViewLayoutData) : super(data)

    override fun onResume() {
        super.onResume()

        // This is tracked on each resume, so returning to the survey logs another screen view.
        container().trackEvent(
            ScreenTracking(
                Screen(item.analytics.screenName, "pelvalia_survey"),
                mapOf(
                    EventParameter.itemId() to item.analytics.itemId
                )
            )
        )
    }

    override fun onPause() {
        super.onPause()

        // This runs on every pause, so the attendee cache is cleared whenever the survey leaves
        // the foreground, not only on exit.
        viewModel.attendeeService.clearCache()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cookie is set only when there is no saved WebView state, so restoring the view does
        // not set it again.
        if (savedWebState == null) {
            CookieManager.getInstance()
                .setCookie(
                    item.url,
                    viewModel.cookie,
                    CookieCallback(this@SurveyWebViewFragment)
                )
        }
    }

    override fun getRedirectionHash(): RedirectionHash =
        item.redirectionHash

    override fun decodeLayoutData(encodedData: String): SurveyWebViewLayoutData {
        val json = resolve<Json>()
        return try {
            json.decodeFromString<SurveyWebViewLayoutData>(encodedData)
        } catch (e: SerializationException) {
            container().logger.error("String decoding of $EncodedLayoutData went wrong: $e")
            // The error is logged and rethrown, so a decoding failure still reaches the caller.
            throw e
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
