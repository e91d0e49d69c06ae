/*
 * Shows the dates passed to setDates as checkable DatePickerButton children of an inflated layout,
 * one button per date, pairing dates and buttons by their index. setDates stores the list,
 * rearranges constraints for the two-date case, binds buttons in child order and then applies the
 * initial selection. updateSelection is what sets every button's checked state, so dates and
 * buttons must keep the same order. A tap selects its own date first and then notifies the
 * listener, if one is set.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import app.binding.DatePickerBinding
import app.ui.interaction.setOnSafeClickListener
import com.allevan.starwarscelebration.R
import dateselection.DateChangeListener
import dateselection.DateItem
import dateselection.DateSelectionView
import theming.AppTheme
import java.time.ZonedDateTime

class FiniteDatePicker(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), DateSelectionView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: DatePickerBinding

    var dates: List<DateItem>
    var selectedDate: ZonedDateTime? = null

    private var dateChangeListener: DateChangeListener? = null

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is added here and
        // handed to DatePickerBinding.bind.
        val view = LayoutInflater.from(context).inflate(R.layout.date_picker_finite, this, false)
        addView(view)

        binding = DatePickerBinding.bind(view)

        dates = emptyList()

        binding.root.setBackgroundColor(AppTheme.colors.background.toArgb())

    }

    // Barriers and guidelines are only shown when exactly two dates are displayed.
    private fun setBarriers(twoDates: Boolean) {
        binding.root.children.filter { it is Guideline || it is Barrier }.forEach {
            it.visibility = if (twoDates) View.VISIBLE else View.GONE
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)

        // value is the anchor for radio_2's end: with two dates radio_1 starts at start_barrier
        // and radio_2 ends at end_barrier, otherwise radio_1 starts at the parent and radio_2 ends
        // at radio_3.
        val value = if (twoDates) {
            constraintSet.connect(
                R.id.radio_1,
                ConstraintSet.START,
                R.id.start_barrier,
                ConstraintSet.END
            )
            R.id.end_barrier
        } else {
            constraintSet.connect(
                R.id.radio_1,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
            R.id.radio_3
        }

        constraintSet.connect(
            R.id.radio_2,
            ConstraintSet.END,
            value,
            ConstraintSet.START
        )

        // The connections made above take effect only once the set is applied.
        constraintSet.applyTo(binding.root)
    }

    override fun setDates(dates: List<DateItem>, selected: ZonedDateTime) {
        this.dates = dates
        setBarriers(dates.size == 2)

        val buttons = binding.root.children.filterIsInstance<DatePickerButton>().toList()
        buttons.forEach {
            it.visibility = View.GONE
        }

        // Dates past the last button get no button, so with three buttons and five dates only the
        // first three appear.
        this.dates.mapIndexed { index, date ->
            if (index < buttons.size) {
                val view = buttons[index]
                view.date = date
                view.visibility = View.VISIBLE
                // Left unchecked here because the closing updateSelection call decides which
                // button is checked.
                view.isChecked = false
                view.setOnSafeClickListener {
                    updateSelection(date.date)
                    dateChangeListener?.onDateChanged(date.date)
                }
            }
        }

        updateSelection(selected)
    }

    fun updateSelection(date: ZonedDateTime?) {
        selectedDate = date

        binding.root.children.filterIsInstance<DatePickerButton>().toList().forEachIndexed { index, view ->
            view.isChecked =
                dates.getOrNull(index)?.let { it.date == selectedDate } ?: false
        }
    }

    fun setDateChangeListener(listener: DateChangeListener) {
        this.dateChangeListener = listener
    }

}
