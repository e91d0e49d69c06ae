package app.util

import app.analytics.AnalyticsListener

/** Hands [event] (a screen view, a tap) to the app's metrics plugin, which reports it to each tracker. */
fun ServiceLocator.trackEvent(event: AnalyticsListener) = BundleUtils.trackEvent(this, event)
