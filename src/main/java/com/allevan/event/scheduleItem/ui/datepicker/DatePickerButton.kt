package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import app.util.ServiceLocator
import dateselection.DateItem
import java.time.format.DateTimeFormatter

/** One day of a date picker: its weekday and day of the month; checked while it is the picked day. */
class DatePickerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    var date: DateItem? = null
        set(value) {
            field = value
            text = value?.date?.format(DateTimeFormatter.ofPattern("EEE\nd", ServiceLocator.locale()))
        }

    init {
        gravity = Gravity.CENTER
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        isChecked = false
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        setBackgroundColor(if (checked) CHECKED_BACKGROUND else Color.TRANSPARENT)
        setTextColor(if (checked) Color.WHITE else UNCHECKED_TEXT)
    }

    override fun toggle() {
        isChecked = !checked
    }

    private companion object {
        val CHECKED_BACKGROUND = Color.rgb(0x1F, 0x3A, 0x5F)
        val UNCHECKED_TEXT = Color.rgb(0x1F, 0x1F, 0x1F)
    }
}
