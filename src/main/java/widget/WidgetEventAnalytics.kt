package widget

import analytics.events.EventTracker
import app.analytics.AnalyticsListener
import app.analytics.EventName
import app.analytics.EventParameter

/** A tap on a widget, tracked under [eventName] with the widget's tracking parameters. */
data class WidgetEventAnalytics(
    val eventName: EventName,
    val parameters: Map<EventParameter, String>,
) : AnalyticsListener {
    override fun trackEvent(eventTracker: EventTracker) {
        eventTracker.track(eventName, parameters)
    }
}
