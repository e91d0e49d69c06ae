/*
 * Shows one date as a single line of text, as the one-day variant of DateSelectionView. The
 * binding is inflated and attached when the view is built, then init colors the background and
 * label and applies the label text style. setDates later fills the label in the zone given by
 * ZoneProvider, and a date change listener is accepted but ignored.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import colors.ColorSection
import databinding.DateOneDayBinding
import datetime.formatFullDate
import dates.DateChangeListener
import dates.DateItem
import dates.DateSelectionView
import textstyle.TextStyle
import theme.AppTheme
import app.timezone.ZoneProvider
import typography.Typography
import util.applyTextStyle
import util.get
import util.resolveColor
import util.serviceLocator
import java.time.ZonedDateTime
import java.time.format.FormatStyle

class OneDayDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), DateSelectionView {

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this FrameLayout
     * and binding.root refers to that child.
     */
    private val binding: DateOneDayBinding =
        DateOneDayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The zone is read from this provider at each setDates call, not cached here.
     */
    private val timeZoneProvider: ZoneProvider = get()

    init {
        with(binding) {
            // Each color is resolved from theme color keys, with the matching value from
            // ColorSection.defaults() passed alongside.
            root.setBackgroundColor(
                resolveColor(
                    serviceLocator(),
                    AppTheme.colors.oneDayDatePicker.colorKeys("background"),
                    ColorSection.defaults().oneDayDatePicker.background
                )
            )
            singleDateTv.run {
                setTextColor(
                    resolveColor(
                        serviceLocator(),
                        AppTheme.colors.oneDayDatePicker.colorKeys("label"),
                        ColorSection.defaults().oneDayDatePicker.label
                    )
                )
                applyTextStyle(Typography.styles.datePicker.oneDay.style("label", TextStyle.Name.titleS))
            }
        }
    }

    /**
     * Only the first item is shown and selectedDate is not consulted; an empty list leaves
     * whatever text was set before. For three dates, the label shows the first one's date in FULL
     * style in the provider's zone.
     */
    override fun setDates(value: List<DateItem>, selectedDate: ZonedDateTime) {
        if (value.isNotEmpty()) {
            binding.singleDateTv.text =
                value[0].date.formatFullDate(FormatStyle.FULL, null, timeZoneProvider.getZoneId())
        }
    }

    /**
     * The listener is not stored, so this picker never reports a date change.
     */
    fun setDateChangeListener(listener: DateChangeListener) {
        /* No-op */
    }
}
