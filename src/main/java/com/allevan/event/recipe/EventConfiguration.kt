package com.allevan.event.recipe

import kotlinx.serialization.Serializable

/** The event recipe's config.json: the reminder settings of the schedule. */
@Serializable
data class EventConfiguration(
    val reminders: Reminders? = null
) {
    /**
     * The bell icon of the schedule, the intervals a reminder can be set to, and the interval
     * (minutes) the reminder settings show chosen while none is stored.
     */
    @Serializable
    data class Reminders @JvmOverloads constructor(
        val icon: String? = null,
        val timeIntervals: List<TimeInterval> = emptyList(),
        val defaultIndex: Int? = null,
    ) {
        /** The intervals, under the name the reminder settings read them by. */
        val intervals: List<TimeInterval> get() = timeIntervals
    }

    /**
     * Minutes before a session, with the localization keys of the reminder's text ("%@" for the
     * session's name) and of the interval's label in the reminder settings.
     */
    @Serializable
    data class TimeInterval @JvmOverloads constructor(
        val minutes: Int,
        val message: String? = null,
        val key: String = "",
    )
}
