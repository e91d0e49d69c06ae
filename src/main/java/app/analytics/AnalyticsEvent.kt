package app.analytics

/** An analytics event, under the name the schedule tracks its events by. */
typealias AnalyticsEvent = AnalyticsListener
