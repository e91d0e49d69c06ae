package com.allevan.event.recipe

import kotlinx.serialization.Serializable

/** The event recipe's config.json: the reminder settings of the schedule. */
@Serializable
data class EventConfiguration(
    val reminders: Reminders? = null
) {
    /** The bell icon of the schedule and the intervals a reminder can be set to. */
    @Serializable
    data class Reminders(
        val icon: String? = null,
        val timeIntervals: List<TimeInterval> = emptyList()
    )

    /** Minutes before a session, with the localization key of the reminder's text ("%@" for the session's name). */
    @Serializable
    data class TimeInterval(
        val minutes: Int,
        val message: String? = null
    )
}
