package dateselection

import java.time.ZonedDateTime

/** Told of the day a date picker's user picks. */
fun interface DateChangeListener {
    fun onDateChanged(date: ZonedDateTime)
}

/** A day a date picker offers. */
data class DateItem(val date: ZonedDateTime)

/** A date picker: shows [dates] with [selected] picked. */
interface DateSelectionView {
    fun setDates(dates: List<DateItem>, selected: ZonedDateTime)
}
