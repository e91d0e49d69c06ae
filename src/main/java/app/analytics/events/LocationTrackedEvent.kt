/*
 * Reports one location request to the tracker passed to trackEvent. It is sent as event
 * geo_map/location_tracked, with the platform under the item name parameter as the only value.
 */
package app.analytics.events

import analytics.events.EventTracker
import app.analytics.AnalyticsListener
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.EventParameterKt

/** The user asked the map for their location (the current location button), on [platform]. */
class LocationTrackedEvent(val platform: String) : AnalyticsListener {
    override fun trackEvent(provider: EventTracker) {
        provider.track(EventName("geo_map/location_tracked"), mapOf(EventParameterKt.getItemName(EventParameter.Companion) to platform))
    }
}
