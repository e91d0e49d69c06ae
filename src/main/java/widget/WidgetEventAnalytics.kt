package widget

import analytics.events.EventTracker
import app.analytics.AnalyticsListener
import app.analytics.EventName
import app.analytics.EventParameter

/** A widget's event (a tap, an ad's impression), tracked under [widgetEvent] with the widget's tracking parameters. */
data class WidgetEventAnalytics(
    val widgetEvent: EventName,
    val properties: Map<EventParameter, String>,
) : AnalyticsListener {
    override fun trackEvent(eventTracker: EventTracker) {
        eventTracker.track(widgetEvent, properties)
    }

    companion object {
        /** copy with the default-argument mask of the compiled call (bit 1: same event, bit 2: same properties). */
        @JvmStatic
        fun copy(event: WidgetEventAnalytics, widgetEvent: EventName?, properties: Map<EventParameter, String>?, mask: Int) =
            event.copy(if (mask and 1 != 0) event.widgetEvent else widgetEvent!!, if (mask and 2 != 0) event.properties else properties!!)

        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(event: WidgetEventAnalytics, widgetEvent: EventName?, properties: Map<EventParameter, String>?, mask: Int) =
            copy(event, widgetEvent, properties, mask)
    }
}
