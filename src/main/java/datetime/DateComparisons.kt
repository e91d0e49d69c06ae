package datetime

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** Time labels: the time of day of an instant in a zone, in a locale's localized style. */
object DateComparisons {
    /** Formats the time of [dateTime] as seen in [zoneId]; a null [locale] means the default one. */
    @JvmStatic
    fun formatTime(dateTime: ZonedDateTime, locale: Locale?, dateStyle: FormatStyle, zoneId: ZoneId): String =
        DateTimeFormatter.ofLocalizedTime(dateStyle)
            .withLocale(locale ?: Locale.getDefault())
            .format(dateTime.withZoneSameInstant(zoneId))
}
