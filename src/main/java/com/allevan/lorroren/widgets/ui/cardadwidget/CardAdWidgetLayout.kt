/*
 * Shows an ad image in a card, with stroke and shadow colours looked up from theme keys and the
 * fallback palette's primary colour passed along. bind loads the image through the origin
 * fragment's image loader. It installs a gesture listener that routes taps only when the
 * parameters carry a route link, and reports an ad_impression event. The event's properties come
 * from the base buildTrackingParams, which this class feeds with the analytics name as item name
 * and the analytics id as an extra item id.
 */
package com.allevan.lorroren.widgets.ui.cardadwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.itemId
import app.recipe.di.AppTheme
import app.recipe.di.ColorPalette
import app.ui.bind.GestureTouchListener
import app.ui.bind.ViewBinder
import app.ui.bind.applyShadow
import app.ui.bind.getMarginOffset
import app.ui.bindings.ImageWidgetBinding
import app.util.appDependencies
import app.util.imageLoader
import app.util.resolveColor
import app.util.trackEvent
import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.starwarscelebration.R
import widget.WidgetEventAnalytics
import widget.cardad.CardAdTapListener
import widget.cardad.CardAdTouchHandler

class CardAdWidgetLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = defaultStyleAttr
) : RedirectingWidgetLayout<CardAdWidgetLayoutParameters>(context, null, defStyleAttr) {

    /** The form the widget provider calls, with the default-argument mask of the compiled call. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) : this(context, attrs, defStyleAttr)

    override val widgetCategory = "card_ad_widget"

    /**
     * Inflated while this widget is constructed, so the binding's views already exist when the
     * init block below styles the card.
     */
    override val binding: ImageWidgetBinding =
        ImageWidgetBinding.inflate(LayoutInflater.from(context), this)

    override val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_min_margin)
    /**
     * Fixed from resources at construction, replacing the base default of 0.
     */
    override val marginOffset: Int = getMarginOffset(resources)

    init {
        // Both colours are resolved once at construction, not on each bind, so theme changes after
        // creation do not reach an existing widget.
        binding.cardView.setStrokeColor(
            appDependencies().resolveColor(
                AppTheme.widgets.cardAd.keyPath("border"),
                ColorPalette.fallback().colors.primary
            )
        )
        binding.cardView.applyShadow(
            appDependencies().resolveColor(
                AppTheme.widgets.cardAd.keyPath("shadow"),
                ColorPalette.fallback().colors.primary
            )
        )
    }

    override fun bind(
        params: CardAdWidgetLayoutParameters,
        screenName: String,
        origin: Fragment
    ) {
        // Load the ad image
        ViewBinder.loadImage(
            view = binding.imageView,
            imageName = params.imageName,
            imageLoader = origin.imageLoader()
        )
        // Set the on tap listener
        params.onTapRouteLink?.let { onTapRouteLink ->
            setOnTouchListener(
                GestureTouchListener(
                    context = context,
                    touchHandler = CardAdTouchHandler(this),
                    onTapListener = CardAdTapListener(this, params, screenName, onTapRouteLink, origin)
                )
            )
        } ?: run {
            binding.root.setOnTouchListener(null)
        }

        // The impression is tracked on every bind call, whether or not a tap route is present.
        appDependencies().trackEvent(
            WidgetEventAnalytics(
                widgetEvent = EventName("ad_impression"),
                properties = this.buildTrackingParams(params, screenName)
            )
        )
    }

    override fun getAnalyticsId(params: CardAdWidgetLayoutParameters): String? {
        // Becomes the itemName tracking parameter; a null name leaves that entry out.
        return params.analytics.name
    }

    override fun addExtraParams(
        params: MutableMap<EventParameter, String>,
        data: CardAdWidgetLayoutParameters
    ) {
        // Runs after the base entries are set and adds the analytics id under itemId.
        params[EventParameter.itemId] = data.analytics.id
    }

    companion object {
        /**
         * A default style attribute of 0 means no theme attribute supplies default styling.
         */
        const val defaultStyleAttr = 0
    }
}
