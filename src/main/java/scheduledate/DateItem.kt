package scheduledate

import java.time.ZonedDateTime

/** A day of the schedule's date picker: the day's start in the event's zone. */
data class DateItem(@JvmField val date: ZonedDateTime)
