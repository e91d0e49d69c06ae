package app.util

import app.analytics.AnalyticsListener
import app.analytics.track

/** Hands [event] to the app's metrics plugin (ServiceLocator.track), from the resolver the caller holds. */
fun ServiceLocator.trackEvent(event: AnalyticsListener) = track(event)
