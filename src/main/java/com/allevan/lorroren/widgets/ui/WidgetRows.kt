package com.allevan.lorroren.widgets.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.itemName
import app.util.ServiceLocator
import com.allevan.starwarscelebration.R
import textstyle.TextStyle
import widget.WidgetEventAnalytics

/**
 * A collection widget's views: its optional title over a row of items that scrolls sideways, [spacing]
 * pixels apart.
 */
internal class WidgetRow(context: Context, spacing: Int) {
    val title = TextView(context).apply {
        id = R.id.widgetTitle
        styleAs(TextStyle.Kind.headlineM, bold = true)
        val margin = resources.getDimensionPixelSize(R.dimen.horizontal_margin)
        setPadding(margin, 0, margin, 0)
    }

    val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val margin = resources.getDimensionPixelSize(R.dimen.horizontal_margin)
        setPadding(margin, 0, margin, 0)
        clipToPadding = false
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacing
            }
        })
    }

    val column = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(title)
        addView(list)
    }

    /** Shows the localized [titleKey], or no title. */
    fun showTitle(titleKey: String?) {
        title.isVisible = titleKey != null
        title.text = titleKey?.let(::localizedText)
    }
}

/** The tap on one item of a collection widget, tracked with the widget's parameters and the item's name. */
internal fun itemTap(widgetParameters: Map<EventParameter, String>, itemName: String) =
    WidgetEventAnalytics(ServiceLocator.getEventName(EventName.Companion), widgetParameters + (EventParameter.itemName to itemName))
