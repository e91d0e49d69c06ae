/*
 * Declares the callback for a date picked in the schedule and the analytics event that reports it.
 */
package app.datepicker

import analytics.events.EventTracker
import app.analytics.AnalyticsListener
import app.analytics.EventName
import app.analytics.EventParameter
import java.time.ZonedDateTime

/** Told of the day the schedule's date picker's user picks. */
interface DateChangeListener {
    fun onDatePicked(pickedDate: ZonedDateTime)
}

/** The event of a picked day (date_picker/select), with the screen's name and the day (yyyy-MM-dd). */
class DateChangedAnalytics(val screenName: String, val date: String) : AnalyticsListener {
    /**
     * Sends date_picker/select with the screen name and the date string exactly as it was given.
     */
    override fun trackEvent(eventTracker: EventTracker) =
        eventTracker.track(EventName("date_picker/select"), mapOf(EventParameter.screenNameKey to screenName, EventParameter("date") to date))
}
