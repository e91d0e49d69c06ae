/*
 * The aliases create no new types, so both package names reach one class. DateItem equality
 * follows ZonedDateTime.equals, which also compares the zone.
 */
package dates

import java.time.ZonedDateTime

/** The date pickers' parts (dateselection), under the package the one-day and scrolling pickers import them from. */
typealias DateChangeListener = dateselection.DateChangeListener
typealias DateSelectionView = dateselection.DateSelectionView

/** A day a date picker offers: the day's start in the event's zone. */
data class DateItem(@JvmField val date: ZonedDateTime)
