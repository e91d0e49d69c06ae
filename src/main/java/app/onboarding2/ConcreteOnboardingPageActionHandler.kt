/*
 * Decides whether an onboarding page action may go ahead, and runs the action's side effect first:
 * it records a click event, then navigates, requests a permission or waits on completion
 * conditions, and returns the verdict to the OnboardingPageGate caller. Each dependency is a
 * BindingFactory, invoked only inside the branch that needs it. Analytics goes through the
 * nullable MetricsPlugin extension and the ActionClickEvent class, which turns an event name into
 * an EventTracker call.
 */
package app.onboarding2

import androidx.fragment.app.Fragment
import app.analytics.AnalyticsListener
import app.analytics.EventName
import app.bluetooth.BluetoothService
import app.conditions.ConditionSetEvaluator
import events.LocationPermissionEventProvider
import events.NotificationPermissionEventProvider
import injection.BindingFactory
import app.location.permissions2.LocationService
import app.util.FeatureUtils
import app.util.ServiceLocator
import metrics.aggregate.MetricsPlugin
import app.navigation.Navigator
import app.runtime.AppRuntime
import app.settings.SettingsRepository
import analytics.events.EventTracker
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.onboarding.pages.OnboardingPageAction
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

class ConcreteOnboardingPageActionHandler(
    private val analyticsTracker: BindingFactory<Navigator>,
    private val presentationRepository: BindingFactory<ConditionSetEvaluator>,
    private val analyticsTracker2: BindingFactory<MetricsPlugin>,
    private val locationPermissions: BindingFactory<LocationService>,
    private val bluetoothPermissions: BindingFactory<BluetoothService>,
    private val notificationPermissions: BindingFactory<SettingsRepository>,
    private val deviceInfo: BindingFactory<AppRuntime>,
) : OnboardingPageGate {

    override suspend fun isActionAllowed(
        action: OnboardingPageAction,
        fragment: Fragment,
    ): Boolean {
        // The metrics plugin is obtained only for non-Execute actions; for Execute it stays null,
        // so no click is tracked there.
        val analyticsMetrics = if (action !is OnboardingPageAction.Execute) {
            analyticsTracker2()
        } else {
            null
        }

        return when (action) {
            is OnboardingPageAction.Complete -> {
                // Complete actions have no side effect; the result is just the action's
                // persistAsCompleted flag.
                analyticsMetrics.trackActionClick(action.analyticsEvent)
                return action.persistAsCompleted
            }

            is OnboardingPageAction.Present -> {
                try {
                    analyticsMetrics.trackActionClick(action.analyticsEvent)
                    // Presents the feature through the navigator; the gate result then depends on
                    // the conditions evaluated after that.
                    analyticsTracker().navigate(
                        Route.Present(action.featureInfo),
                        fragment,
                        false
                    )
                    // Skip the current state and wait for the next one after presenting
                    return presentationRepository()
                        .evaluateFlow(action.completionConditions)
                        .drop(1)
                        .first()
                } catch (e: Throwable) {
                    // Coroutine cancellation is rethrown so the caller's scope still cancels; any
                    // other failure is logged and answered with false.
                    if (e is CancellationException) {
                        throw e
                    }

                    FeatureUtils.logError(
                        ServiceLocator.instance().logger(),
                        "Error happened during onboarding action execution",
                        null, e,
                    )

                    false
                }
            }

            is OnboardingPageAction.LocationPermission -> {
                // Without a host activity, nothing is requested and the action is still allowed.
                val activity = fragment.activity ?: return true
                analyticsMetrics.trackActionClick(action.analyticsEvent)
                val locationService = locationPermissions()
                // The last argument is true only when the request string equals "always"; first()
                // suspends until the service emits once, and then the resulting status is tracked.
                locationService.requestPermissions(
                    activity,
                    null,
                    null,
                    action.request == "always",
                ).first()
                analyticsMetrics?.track(
                    LocationPermissionEventProvider(locationService.getStatus())
                )
                true
            }

            is OnboardingPageAction.BluetoothPermission -> {
                val activity = fragment.activity ?: return true
                analyticsMetrics.trackActionClick(action.analyticsEvent)
                bluetoothPermissions().requestEnable(activity)
                true
            }

            is OnboardingPageAction.NotificationPermission -> {
                // Below SDK level 33 the action is refused without requesting anything, and a
                // fragment with no activity also yields false, unlike the location and Bluetooth
                // branches.
                return if (deviceInfo().sdkVersion() < 33) {
                    false
                } else {
                    val activity = fragment.activity ?: return false
                    analyticsMetrics.trackActionClick(action.analyticsEvent)
                    val settingsRepository = notificationPermissions()
                    settingsRepository.checkEnabled(activity).first()
                    analyticsMetrics?.track(
                        NotificationPermissionEventProvider(settingsRepository.getStatus())
                    )
                    true
                }
            }

            is OnboardingPageAction.Execute -> {
                // Execute navigates to the command route and always allows the action.
                analyticsTracker().navigate(
                    Route.Execute(action.commandInfo),
                    fragment,
                    false
                )
                true
            }
        }
    }

    /**
     * Tracks an ActionClickEvent only when both the receiver and the event name are non-null; it
     * returns Unit when an event was sent and null otherwise, so a null name gives null.
     */
    fun MetricsPlugin?.trackActionClick(actionEvent: String?): Unit? {
        if (actionEvent != null && this != null) {
            track(ActionClickEvent(actionEvent))
            return Unit
        }
        return null
    }

    /**
     * Click event sent to the tracker under the given name, with an empty property map.
     */
    data class ActionClickEvent(
        val eventName: String,
    ) : AnalyticsListener {
        override fun trackEvent(provider: EventTracker) {
            provider.track(
                EventName(eventName),
                emptyMap(),
            )
        }
    }
}
