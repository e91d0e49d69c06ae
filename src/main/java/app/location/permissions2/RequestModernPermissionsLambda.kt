/*
 * Requests the service's required permissions through its gateway and waits for the first result;
 * a second request for background location runs only when the first succeeds and background access
 * is required, so a denial short-circuits it.
 */
package app.location.permissions2

import androidx.fragment.app.FragmentActivity as r_2
import app.panels.RationalePanelConfig
import app.panels.SettingsPanelConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Emits true only when the foreground permissions were granted and, if required,
// the background location permission as well.
suspend fun FlowCollector<Boolean>._requestModernPermissions(
    service: ConcreteLocationService,
    activity: r_2,
    rationale: RationalePanelConfig?,
    settings: SettingsPanelConfig?,
    backgroundRequired: Boolean
): Unit = service.gateway
    .observePermissionResult(
        activity,
        rationale,
        settings,
        *service.getRequiredPermissions(false).toTypedArray())
    .first()
    .let { granted ->
        granted && (!granted || !backgroundRequired
                || service.gateway.observePermissionResult(activity, rationale, settings, "android.permission.ACCESS_BACKGROUND_LOCATION").first())
    }
    .let {
        // Exactly one value is emitted per call, because each permission flow is cut to its first
        // element by first(), which suspends until the gateway answers.
        emit(it)
    }
