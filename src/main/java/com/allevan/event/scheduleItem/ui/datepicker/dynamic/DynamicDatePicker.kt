/*
 * Hosts a scrolling list of dates, a ScrollableDatePicker fed by a DatePickerAdapter, as the
 * multi-date DateSelectionView. init inflates the layout, finds the list and attaches the adapter.
 * setDates installs a selection callback and submits the dates, and setDateChangeListener forwards
 * taps to a listener. Both callbacks post a scroll Runnable on the list 100 ms later instead of
 * scrolling at once.
 */
package com.allevan.event.scheduleItem.ui.datepicker.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.allevan.starwarscelebration.R
import dates.DateChangeListener
import dates.DateItem
import dates.DateSelectionView
import datepicker.DatePickerAdapter
import datepicker.PickerScrollRunnable
import datepicker.ScrollToCenterRunnable
import theme.AppTheme
import java.time.ZonedDateTime

class DynamicDatePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0),
    DateSelectionView {

    private var adapter: DatePickerAdapter
    @JvmField val scrollPicker: ScrollableDatePicker

    init {
        LayoutInflater.from(context).inflate(R.layout.date_picker_dynamic, this)

        // Fails at once with the resource name if the layout lacks the list, since every later
        // step uses it.
        scrollPicker = findViewById<ScrollableDatePicker>(R.id.scrolling_datepicker_rv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.scrolling_datepicker_rv)
            )
        adapter = DatePickerAdapter()

        setBackgroundColor(AppTheme.colors.dynamicDatePicker.backgroundColor())
        scrollPicker.adapter = adapter
    }

    override fun setDates(value: List<DateItem>, selectedDate: ZonedDateTime) {
        // Replaced on each setDates call and captures that call's selectedDate; the callback
        // receives a list and looks up that date in it, giving -1 when no item's date equals it.
        adapter.onSelectionChanged = {
            val selectedPosition = it.indexOfFirst { dateItem -> dateItem.date == selectedDate }

            adapter.apply {
                // The old row is refreshed before the position changes and the new row after, so
                // both the previous and the new selection redraw.
                notifyItemChanged(this.selectedPosition)

                this.selectedPosition = selectedPosition

                // The centering runnable for the new position is then posted on the list with a
                // 100 ms delay.
                notifyItemChanged(selectedPosition)
            }

            scrollPicker.postDelayed(ScrollToCenterRunnable(this@DynamicDatePicker, selectedPosition), 100)
        }

        // The selection callback above is already in place when the list is handed to the adapter.
        adapter.submitList(value)
    }

    fun setDateChangeListener(listener: DateChangeListener) {
        // Replaces any earlier handler; each tap passes the date to the listener first, then posts
        // a PickerScrollRunnable for the tapped position 100 ms later.
        adapter.onDateSelected = { date, position ->
            listener.onDateChanged(date)

            scrollPicker.postDelayed(PickerScrollRunnable(this@DynamicDatePicker, position), 100)
        }
    }
}
