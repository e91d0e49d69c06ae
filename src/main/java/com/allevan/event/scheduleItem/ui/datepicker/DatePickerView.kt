/*
 * Keeps all three pickers as children at all times and shows only the one that setDates picks; the
 * other two are GONE. The finite and dynamic pickers forward picks through lambdas that read
 * dateChangeListener at pick time, so the listener can be set any time after construction.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import app.datepicker.DateChangeListener
import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker
import dateselection.DateItem
import dateselection.DateSelectionView
import java.time.ZonedDateTime

/**
 * The schedule's date picker: one day alone shows as a title ([OneDayDatePicker]); a few days as
 * a row of day buttons ([FiniteDatePicker]); more days than it has buttons as a scrolling row
 * ([DynamicDatePicker]). A picked day goes to [dateChangeListener].
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var dateChangeListener: DateChangeListener? = null

    private val oneDay = OneDayDatePicker(context, null)
    private val finite = FiniteDatePicker(context, null).apply {
        setDateChangeListener { date -> dateChangeListener?.onDatePicked(date) }
    }

    private val dynamic = DynamicDatePicker(context, null).apply {
        setDateChangeListener { date -> dateChangeListener?.onDatePicked(date) }
    }

    /**
     * Counts only the DatePickerButtons directly under the finite picker's root. It is computed
     * once, and after finite exists, because it is declared below it.
     */
    private val buttons = finite.binding.root.children.count { it is DatePickerButton }

    init {
        addView(oneDay)
        addView(finite)
        addView(dynamic)
    }

    /** Shows [dates] with [selected] picked. */
    fun setDates(dates: List<ZonedDateTime>, selected: ZonedDateTime) {
        // The dates are sorted first, while selected is passed on as given.
        val items = dates.sorted().map { DateItem(it) }
        // With 5 buttons, 1 date shows the title, 2 to 5 dates show the row, and 6 or more show
        // the scrolling row. An empty list also goes to the row.
        val picker: DateSelectionView = if (items.size == 1) oneDay else if (items.size > buttons) dynamic else finite
        listOf(oneDay, finite, dynamic).forEach { it.visibility = if (it == picker) View.VISIBLE else View.GONE }
        picker.setDates(items, selected)
    }
}
