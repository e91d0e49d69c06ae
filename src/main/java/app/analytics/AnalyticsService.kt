package app.analytics

/** The metrics plugin, under the name the widget collection page takes it by. */
typealias AnalyticsService = metrics.aggregate.MetricsPlugin
