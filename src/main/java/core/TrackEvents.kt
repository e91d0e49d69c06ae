package core

import app.analytics.AnalyticsListener
import app.analytics.track
import app.util.ServiceLocator

/** Hands [event] to the app's metrics plugin (ServiceLocator.track). */
fun ServiceLocator.trackEvent(event: AnalyticsListener) = track(event)
