package app.util

import android.widget.TextView
import app.analytics.AnalyticsListener
import app.analytics.track
import textstyle.TextStyle

/** Hands [event] to the app's metrics plugin, which reports it to each tracker. */
fun ServiceLocator.trackEvent(event: AnalyticsListener) = track(event)

/** Gives the view the style's typeface, size, line height and colour. */
fun TextView.applyTextStyle(style: TextStyle) = ServiceLocator.applyTextStyle(this, style)
