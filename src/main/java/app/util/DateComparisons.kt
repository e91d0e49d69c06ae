package app.util

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import java.util.Locale

/** The schedule list's header labels: the start time of a group of sessions. */
object DateComparisons {
    /** The time of day of [date] as seen in [zoneId], as the timeline's hour labels show it (datetime.DateComparisons.formatTime). */
    @JvmStatic
    fun formatDate(date: ZonedDateTime, locale: Locale?, style: FormatStyle, zoneId: ZoneId): String =
        datetime.DateComparisons.formatTime(date, locale, style, zoneId)
}
