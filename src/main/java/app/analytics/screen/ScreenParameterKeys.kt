@file:JvmName("ScreenParameterKeys")

package app.analytics.screen

import app.analytics.EventParameter

/** The screen name parameter (ScreenAnalyticsKeys) as the property Kotlin callers read it by. */
val EventParameter.Companion.screenNameKey: EventParameter get() = ScreenAnalyticsKeys.screenNameKey(this)
