package tracking

import app.analytics.AnalyticsListener
import app.analytics.EventParameter
import app.analytics.screen.ScreenTracking
import navigation.Screen

/** A screen view of [screen], tracked as ScreenTracking tracks it, with [parameters]. */
class ScreenViewEvent(screen: Screen, parameters: Map<EventParameter, String>) :
    AnalyticsListener by ScreenTracking(screen, parameters.toMutableMap())
