@file:JvmName("DateTimes")

package datetime

import app.util.ServiceLocator
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** The time in [zoneId], in the [style] of [locale] (the user's when null): "09:00". */
fun ZonedDateTime.formatLocalized(locale: Locale?, style: FormatStyle, zoneId: ZoneId): String =
    withZoneSameInstant(zoneId).format(DateTimeFormatter.ofLocalizedTime(style).withLocale(locale ?: ServiceLocator.locale()))

/** The date in [zoneId], in the [style] of [locale] (the user's when null): "Saturday, June 12, 2027". */
fun ZonedDateTime.formatFullDate(style: FormatStyle, locale: Locale?, zoneId: ZoneId): String =
    withZoneSameInstant(zoneId).format(DateTimeFormatter.ofLocalizedDate(style).withLocale(locale ?: ServiceLocator.locale()))
