/*
 * Turns a tap into tracker calls, and gives the service locator two names for reporting an
 * AnalyticsListener.
 */
package app.analytics

import analytics.events.EventTracker
import app.util.BundleUtils
import app.util.ServiceLocator

/** A tap tracked under [name] with its [properties], [count] times. */
class TrackEvent(val name: String, val properties: Map<String, String>, val count: Int) : AnalyticsListener {
    override fun trackEvent(eventTracker: EventTracker) {
        // Each property key becomes an EventParameter once, before the loop, so every repeat sends
        // the same map.
        val parameters = properties.entries.associate { EventParameter(it.key) to it.value }
        // With count 3 the tracker gets three identical calls; a count of 0 or less sends nothing.
        repeat(count) { eventTracker.track(EventName(name), parameters) }
    }
}

/** Hands [event] to the app's metrics plugin, which reports it to each tracker. */
fun ServiceLocator.track(event: AnalyticsListener) = BundleUtils.trackEvent(this, event)

/** The same, under the name the screens call it by. */
fun ServiceLocator.trackEvent(event: AnalyticsListener) = track(event)
