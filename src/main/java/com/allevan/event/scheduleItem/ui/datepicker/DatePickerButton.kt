/*
 * A checkable vertical pair of centred texts. Setting date fills both texts, and setChecked
 * recolours the background and the texts. Nothing here reacts to clicks, so the code holding the
 * button must call setChecked or toggle itself.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ServiceLocator
import com.allevan.starwarscelebration.R
import dateselection.DateItem
import java.time.format.DateTimeFormatter

/** One day of a date picker: its weekday above its day of the month; checked while it is the picked day. */
class DatePickerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Declared, like the two texts, before init, because Kotlin runs initializers in order and
     * init's isChecked = false reaches setChecked, which uses them.
     */
    private var checked = false
    private val weekday = TextView(context).apply { gravity = Gravity.CENTER }
    private val day = TextView(context).apply { gravity = Gravity.CENTER }

    var date: DateItem? = null
        set(value) {
            field = value
            // Both texts use the locale from ServiceLocator, and a null date clears them. For a
            // Saturday the 7th in English, they read "Sat" and "7", with no zero padding.
            weekday.text = value?.date?.format(DateTimeFormatter.ofPattern("EEE", ServiceLocator.locale()))
            day.text = value?.date?.format(DateTimeFormatter.ofPattern("d", ServiceLocator.locale()))
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        minimumWidth = resources.getDimensionPixelSize(R.dimen.datepickerbutton_width)
        // 8dp in pixels, truncated: a density of 2.0 gives 16 and 1.5 gives 12.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(weekday)
        addView(day)
        isChecked = false
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        setBackgroundColor(if (checked) CHECKED_BACKGROUND else Color.TRANSPARENT)
        weekday.setTextColor(if (checked) Color.WHITE else UNCHECKED_TEXT)
        day.setTextColor(if (checked) Color.WHITE else UNCHECKED_TEXT)
    }

    override fun toggle() {
        // Goes through setChecked, so the colours follow the new state.
        isChecked = !checked
    }

    private companion object {
        val CHECKED_BACKGROUND = Color.rgb(0x1F, 0x3A, 0x5F)
        val UNCHECKED_TEXT = Color.rgb(0x1F, 0x1F, 0x1F)
    }
}
