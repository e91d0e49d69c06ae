/*
 * Turns a NavKey authorization status into a state word and sends one permission/location event
 * whose item-name parameter carries it.
 */
package events

import analytics.events.EventTracker
import app.analytics.AnalyticsListener
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.EventParameterKt
import app.panels.NavKey

/** Reports the location permission's state after it was asked for, as NotificationPermissionEventProvider does for notifications. */
class LocationPermissionEventProvider(private val authorizationStatus: NavKey) : AnalyticsListener {
    override fun trackEvent(eventTracker: EventTracker) {
        // Only ThirdKey and EndKey are told apart; any other key, whatever it is, reports Not
        // determined.
        val state = when (authorizationStatus) {
            NavKey.ThirdKey.INSTANCE -> "authorized"
            NavKey.EndKey.INSTANCE -> "denied"
            else -> "Not determined"
        }
        eventTracker.track(EventName("permission/location"), mapOf(EventParameterKt.itemName(EventParameter.Companion) to state))
    }
}
