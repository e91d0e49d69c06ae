package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.datepicker.DateChangeListener
import dateselection.DateItem
import java.time.ZonedDateTime

/**
 * The schedule's date picker: one day alone shows as a title ([OneDayDatePicker]); a few days as
 * a row of day buttons ([FiniteDatePicker]). A picked day goes to [dateChangeListener].
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var dateChangeListener: DateChangeListener? = null

    private val oneDay = OneDayDatePicker(context, null)
    private val finite = FiniteDatePicker(context, null).apply {
        setDateChangeListener { date -> dateChangeListener?.onDatePicked(date) }
    }

    init {
        addView(oneDay)
        addView(finite)
    }

    /** Shows [dates] with [selected] picked. */
    fun setDates(dates: List<ZonedDateTime>, selected: ZonedDateTime) {
        val items = dates.sorted().map { DateItem(it) }
        oneDay.visibility = if (items.size == 1) View.VISIBLE else View.GONE
        finite.visibility = if (items.size > 1) View.VISIBLE else View.GONE
        (if (items.size == 1) oneDay else finite).setDates(items, selected)
    }
}
