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
import image.download.ImageService
import textstyle.TextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

    /** The toggles (the schedule's My Schedule and timeline), before the filters. */
    private val toggles = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private val filters = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** The data the bar shows, null for none. */
    var data: FilteringBarData? = null
        private set

    init {
        isHorizontalScrollBarEnabled = false
        row.addView(toggles)
        row.addView(filters)
        addView(row)
    }

    /** Shows the filters of [data]: a button for each, in their order; none when null. */
    fun setPresenter(data: FilteringBarData?) {
        this.data = data
        filters.removeAllViews()
        val padding = (8 * resources.displayMetrics.density).toInt()
        data?.filters?.sortedBy { it.index }?.forEach { filter ->
            filters.addView(TextView(context).apply {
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

    private var toggleStyle: TextStyle? = null

    /** Takes the bar's colours (its background) and the text style of its toggles. */
    fun setup(colors: app.theme.AppTheme.Bar, toggleStyles: textstyle.TextStyles) {
        setBackgroundColor(colors.background)
        toggleStyle = toggleStyles.style("label", TextStyle.Kind.bodyM)
    }

    /**
     * Adds a toggle named [title], checked at first as [checked], with the content image of [icon]
     * (loaded in its scope) before the name; a tap checks or unchecks it and tells [onToggle].
     */
    fun addToggle(title: String, checked: Boolean, icon: Pair<String, CoroutineScope>?, onToggle: (Boolean) -> Unit) {
        val padding = (8 * resources.displayMetrics.density).toInt()
        toggles.addView(TextView(context).apply {
            text = title
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding
            icon?.let { (image, scope) ->
                scope.launch {
                    ServiceLocator.get<ImageService>().observeDrawable(image, false, null).collect { drawable ->
                        val size = (16 * resources.displayMetrics.density).toInt()
                        drawable.setBounds(0, 0, size, size)
                        setCompoundDrawablesRelative(drawable, null, null, null)
                    }
                }
            }
            toggleStyle?.let { ServiceLocator.applyTextStyle(this, it) }
            showChecked(this, checked)
            setPadding(2 * padding, padding, 2 * padding, padding)
            setOnClickListener {
                showChecked(this, !isSelected)
                onToggle(isSelected)
            }
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(padding, padding, 0, padding)
        })
    }

    private fun showChecked(view: TextView, checked: Boolean) {
        view.isSelected = checked
        view.setBackgroundResource(if (checked) R.drawable.filter_button_item_checked else R.drawable.filter_button_item_unchecked)
        view.setTextColor(if (checked) 0xFFFFFFFF.toInt() else 0xFF1F1F1F.toInt())
    }

    /** The same as setPresenter, as the schedule names it. */
    fun setFilterText(data: FilteringBarData?) = setPresenter(data)
}
