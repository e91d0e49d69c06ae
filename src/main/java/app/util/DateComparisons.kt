package app.util

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** Date labels: the date of an instant in a zone, in a locale's localized style. */
object DateComparisons {
    /** Formats the date of [date] as seen in [zoneId]; a null [locale] means the default one. */
    @JvmStatic
    fun formatDate(date: ZonedDateTime, locale: Locale?, style: FormatStyle, zoneId: ZoneId): String =
        DateTimeFormatter.ofLocalizedDate(style)
            .withLocale(locale ?: Locale.getDefault())
            .format(date.withZoneSameInstant(zoneId))
}
