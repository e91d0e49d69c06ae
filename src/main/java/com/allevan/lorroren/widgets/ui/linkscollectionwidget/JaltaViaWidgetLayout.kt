/*
 * Lays out the links collection widget as a titled row and fills it on bind with one item per
 * link. Each bind creates a JaltaViaAdapter scoped to the origin fragment's view lifecycle, with a
 * RedirectLinkHandler that follows links from that fragment. Which icon each item gets is decided
 * once per bind from the current dark mode, so a change of mode shows only after the next bind.
 */
package com.allevan.lorroren.widgets.ui.linkscollectionwidget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.jaltavia.JaltaViaAdapter
import app.jaltavia.RedirectLinkHandler
import app.ui.fragment.FragmentHelpers
import com.allevan.lorroren.widgets.initializer.JaltaViaWidgetParameters
import com.allevan.lorroren.widgets.ui.WidgetRow
import com.allevan.lorroren.widgets.ui.itemTap
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.starwarscelebration.R

/**
 * The links collection widget: an optional title over a row of round icon buttons, each with an
 * optional label; a tap on a button follows its link and is tracked with the link's name. The icon
 * is the light or the dark one, as the app shows.
 */
class JaltaViaWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RedirectingWidgetLayout<JaltaViaWidgetParameters>(context, attrs, defStyleAttr) {

    /** The form the widget provider calls, with the default-argument mask of the compiled call. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) : this(context, attrs, defStyleAttr)

    /**
     * The row is spaced like the image collection, using the image_collection_item_spacing
     * dimension.
     */
    private val row = WidgetRow(context, resources.getDimensionPixelSize(R.dimen.image_collection_item_spacing))

    override val binding = ViewBinding { row.column }

    override val widgetCategory = "links_collection_widget"

    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    init {
        addView(row.column)
    }

    override fun bind(params: JaltaViaWidgetParameters, screenName: String, origin: Fragment) {
        row.showTitle(params.title)
        val tracking = buildTrackingParams(params, screenName)
        // A new adapter per bind replaces any list from a previous bind.
        val adapter = JaltaViaAdapter(origin.viewLifecycleOwner.lifecycleScope, RedirectLinkHandler(this, origin))
        row.list.adapter = adapter
        // Dark mode is read once here, and every item uses the same choice.
        val dark = FragmentHelpers.isDarkMode()
        adapter.submitList(params.links.map {
            // Each item keeps the icon's shouldColor flag and gets a tap action tagged with the
            // link's analytics item name.
            JaltaViaAdapter.LinkItem(it.text, if (dark) it.icon.dark else it.icon.light, it.icon.shouldColor, it.onTap, itemTap(tracking, it.analytics.itemName))
        })
    }

    companion object {
        const val stable = 0
    }
}
