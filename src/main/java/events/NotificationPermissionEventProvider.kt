/*
 * Builds one PermissionEventProvider from the status at construction and forwards every trackEvent
 * call to it, so both classes report identical events.
 */
package events

import analytics.events.EventTracker
import app.analytics.AnalyticsListener
import app.analytics.events.PermissionEventProvider
import app.panels.NavKey

/** The notification permission's state event (app.analytics.events.PermissionEventProvider), under the name the onboarding tracks it by. */
class NotificationPermissionEventProvider(authorizationStatus: NavKey) : AnalyticsListener {
    private val event = PermissionEventProvider(authorizationStatus)

    override fun trackEvent(eventTracker: EventTracker) = event.trackEvent(eventTracker)
}
