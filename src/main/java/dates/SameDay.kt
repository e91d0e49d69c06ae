package dates

import java.time.ZonedDateTime

/** Whether [other] falls on this date, in this time's zone. */
infix fun ZonedDateTime.isSameDay(other: ZonedDateTime): Boolean =
    toLocalDate() == other.withZoneSameInstant(zone).toLocalDate()
