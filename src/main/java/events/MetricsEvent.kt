package events

/** What the metrics plugin tracks; an AnalyticsListener among them reports itself to each tracker. */
interface MetricsEvent
