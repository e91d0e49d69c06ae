/*
 * This package and dates alias each other's types both ways, so both names mean one class; as a
 * fun interface, DateChangeListener accepts a Kotlin lambda.
 */
package dateselection

import java.time.ZonedDateTime

/** Told of the day a date picker's user picks. */
fun interface DateChangeListener {
    fun onDateChanged(date: ZonedDateTime)
}

/** A day a date picker offers (dates.DateItem, which the Java pickers' parts name). */
typealias DateItem = dates.DateItem

/** A date picker: shows [dates] with [selected] picked. */
interface DateSelectionView {
    fun setDates(dates: List<DateItem>, selected: ZonedDateTime)
}
