/*
 * Lays out an image collection widget as a titled horizontal row and fills it on bind. Each bind
 * builds the tracking params once and creates a fresh ImageCollectionAdapter scoped to the origin
 * fragment's view lifecycle. It then attaches the adapter to the row's list and submits one item
 * per content entry. Item width and spacing come from providers that are read lazily; the spacing
 * is read as soon as the row is built during construction.
 */
package com.allevan.lorroren.widgets.ui.imagecollectionwidget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.widgets.ColumnWidthProvider
import app.widgets.ImageCollectionAdapter
import app.widgets.ImageCollectionBinder
import app.widgets.SpacingProvider
import com.allevan.lorroren.widgets.initializer.ImageCollectionWidgetParameters
import com.allevan.lorroren.widgets.ui.WidgetRow
import com.allevan.lorroren.widgets.ui.itemTap
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.starwarscelebration.R

/**
 * The image collection widget: an optional title over a row of content images, each with an
 * optional label; a tap on an image follows its route link and is tracked with the item's name.
 */
class ImageCollectionWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RedirectingWidgetLayout<ImageCollectionWidgetParameters>(context, attrs, defStyleAttr) {

    /** The form the widget provider calls, with the default-argument mask of the compiled call. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) : this(context, attrs, defStyleAttr)

    /**
     * The spacing between items comes from SpacingProvider. The result is cast to Int, so a
     * provider returning any other type throws ClassCastException.
     */
    private val itemSpacing by lazy { SpacingProvider(context).invoke() as Int }

    /**
     * The width of one item comes from ColumnWidthProvider, given this layout. It is first read
     * when bind builds the adapter.
     */
    private val itemWidth by lazy { ColumnWidthProvider(context, this).invoke() as Int }

    /**
     * The row is built during construction, so itemSpacing is computed then, before any bind.
     */
    private val row = WidgetRow(context, itemSpacing)

    override val binding = ViewBinding { row.column }

    override val widgetCategory = "image_collection_widget"

    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    init {
        addView(row.column)
    }

    /**
     * The cast of the binder to a function type is unchecked, hence the suppression.
     * ImageCollectionBinder must be callable with one ImageItem.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(params: ImageCollectionWidgetParameters, screenName: String, origin: Fragment) {
        row.showTitle(params.title)
        val tracking = buildTrackingParams(params, screenName)
        // The adapter's coroutine scope is the origin fragment's view lifecycle scope, so work
        // started there ends when that view is destroyed.
        val adapter = ImageCollectionAdapter(
            itemWidth,
            origin.viewLifecycleOwner.lifecycleScope,
            ImageCollectionBinder(this, origin) as (ImageCollectionAdapter.ImageItem) -> Unit,
        )
        // A new adapter replaces the old one on every bind, so items from an earlier bind are not
        // kept.
        row.list.adapter = adapter
        adapter.submitList(params.items.map {
            // Each item carries its route link and a tap action from itemTap, which pairs the
            // widget's tracking params with the item's analytics name.
            ImageCollectionAdapter.ImageItem(it.imageName, it.label, it.accessibilityName, it.onTap.routeLink, itemTap(tracking, it.onTap.analytics.itemName))
        })
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Exposes the private spacing to static callers. By this point it has already been
         * computed while building the row.
         */
        @JvmStatic
        fun getItemSpacing(layout: ImageCollectionWidgetLayout): Int = layout.itemSpacing
    }
}
