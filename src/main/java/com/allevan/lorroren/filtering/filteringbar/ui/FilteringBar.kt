package com.allevan.lorroren.filtering.filteringbar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ServiceLocator
import com.allevan.starwarscelebration.R
import filterbar.FilteringBarData

/**
 * The bar above a filtered list: one button per filter of its host (FilteringBarData), named by
 * the filter's label, marked while something is chosen in it; a tap opens the filter's selector.
 */
class FilteringBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** The data the bar shows, null for none. */
    var data: FilteringBarData? = null
        private set

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    /** Shows the filters of [data]: a button for each, in their order; none when null. */
    fun setPresenter(data: FilteringBarData?) {
        this.data = data
        row.removeAllViews()
        val padding = (8 * resources.displayMetrics.density).toInt()
        data?.filters?.sortedBy { it.index }?.forEach { filter ->
            row.addView(TextView(context).apply {
                val name = filter.name?.let { ServiceLocator.localizedString(context, it) } ?: ""
                text = if (filter.showArrow) "$name ▾" else name
                isSelected = filter.isSelected
                setBackgroundResource(if (filter.isSelected) R.drawable.filter_button_item_checked else R.drawable.filter_button_item_unchecked)
                setTextColor(if (filter.isSelected) 0xFFFFFFFF.toInt() else 0xFF1F1F1F.toInt())
                setPadding(2 * padding, padding, 2 * padding, padding)
                setOnClickListener { filter.onTap?.invoke() }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(padding, padding, 0, padding)
            })
        }
    }

    /** The same as setPresenter, as the schedule names it. */
    fun setFilterText(data: FilteringBarData?) = setPresenter(data)
}
