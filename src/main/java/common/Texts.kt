package common

import app.analytics.AnalyticsListener
import app.analytics.trackEvent
import app.util.ServiceLocator
import app.util.localized
import localization.LocalizationService

/** The text of [key] in the user's language, else the key. */
fun LocalizationService.text(key: String): String = localized(key)

/** Hands [event] to the app's trackers. */
fun ServiceLocator.track(event: AnalyticsListener) = trackEvent(event)
