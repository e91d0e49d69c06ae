/*
 * Bundles what a check-in uses: an HTTP client whose answers come back as text, the camera
 * permission helpers, the texts, the attendee session kept in shared preferences, and the success
 * and error analytics events.
 */
package app.elvetix

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsListener
import app.analytics.EventName
import app.httpclient.BytesToStringFlow
import app.httpclient.HttpClient
import app.httpclient.UrlRequest
import app.localization.Translator
import app.panels.PermissionGateway
import app.panels.RationalePanelConfig
import app.panels.SettingsPanelConfig
import analytics.events.EventTracker
import kotlinx.coroutines.flow.Flow

/**
 * What a check-in needs: the HTTP [client], the camera permission, the texts, the attendee's
 * session (read by [sessionKey]) and the [failureHandler] that forgets a session the API refused.
 */
class CheckInController(
    val client: CheckInClient,
    val permissionGateway: PermissionGateway,
    val localizer: Translator,
    val failureHandler: CheckInSession,
) {
    /**
     * Holds CheckInSession's KClass, not a session object.
     */
    val sessionKey = CheckInSession::class

    /**
     * Hands off to the fragment's onCheckInStart; the controller keeps no state for it.
     */
    fun prepareCheckIn(fragment: ElvetixFragment) = fragment.onCheckInStart()

    /** A check-in of [moduleId] that the API answered. */
    class CheckInSuccessEvent(moduleId: String) : CheckInEvent("pelvalia/checkin/success", moduleId)

    /** A check-in of [moduleId] that failed. */
    class CheckInErrorEvent(moduleId: String) : CheckInEvent("pelvalia/checkin/error", moduleId)

    /**
     * Both event kinds send only their name, with an empty parameter map.
     */
    abstract class CheckInEvent(private val name: String, val moduleId: String) : AnalyticsListener {
        override fun trackEvent(provider: EventTracker) {
            provider.track(EventName(name), mutableMapOf())
        }
    }
}

/** Posts check-ins: each answer's body, a failing status throws HttpException.StatusCodeException. */
class CheckInClient(private val http: HttpClient) {
    /**
     * Wraps the result of fetchBytes in BytesToStringFlow, so callers collect text rather than
     * bytes.
     */
    fun execute(request: UrlRequest): Flow<String> = BytesToStringFlow(http.fetchBytes(request, null))
}

/** The attendee's check-in session (its id and Bearer token), kept in the app's preferences. */
class CheckInSession(context: Context) {
    /**
     * MODE_PRIVATE keeps the file to this app; the session id and the token share it.
     */
    private val preferences = context.getSharedPreferences("pelvalia.elvetix", Context.MODE_PRIVATE)

    inner class Value(private val key: String) {
        fun get(): String? = preferences.getString(key, null)
        // apply writes in the background, and a null value removes the key, so set(null) forgets
        // that value.
        fun set(value: String?) = preferences.edit().putString(key, value).apply()
    }

    fun sessionId() = Value("sessionId")

    fun token() = Value("token")

    /**
     * Removes every key in this file, so the session id and the token go together.
     */
    fun clear() = preferences.edit().clear().apply()
}

/** The camera request as the scanner asks it: the result, with the rationale shown when needed. */
internal fun PermissionGateway.requestPermissions(
    activity: FragmentActivity,
    rationale: RationalePanelConfig,
    settings: SettingsPanelConfig?,
    vararg permissions: String,
): Flow<Boolean> = observePermissionResult(activity, rationale, settings, *permissions)

/**
 * True only when the permission is already granted; it only checks and never asks.
 */
internal fun PermissionGateway.isGranted(permission: String): Boolean = arePermissionsGranted(permission)
