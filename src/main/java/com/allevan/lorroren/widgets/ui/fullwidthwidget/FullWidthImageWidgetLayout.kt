/*
 * Displays one full-width image widget. Construction inflates the layout and wraps its image view
 * in an IconBinding. bind then casts the encoded data to full-width image parameters, loads the
 * image through the origin's resolver, sets or hides the accessibility description, and attaches a
 * click handler to the root. getItemKey reads the analytics key from the same parameter type, so
 * both methods expect that concrete type.
 */
package com.allevan.lorroren.widgets.ui.fullwidthwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import bind.loadImage
import app.ui.bindings.IconBinding
import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.starwarscelebration.R
import fullwidthhandlers.FullWidthImageClickLambda
import interaction.setOnSafeClickListener
import localization.Localizer
import util.getResolver
import util.localize
import util.resolveOrigin
import widgetdata.EncodedLayoutData

class FullWidthImageWidgetLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int = 0
) : RedirectingWidgetLayout<EncodedLayoutData>(context, defStyle = defStyle) {

    /** The form the widget providers call, with the default-argument mask of the compiled call. */
    constructor(context: Context, attr: AttributeSet?, defStyle: Int, mask: Int) : this(context, attr, defStyle)


    /**
     * This category string is the same as the one in ImageWidgetLayout, so both widget kinds
     * report under one category.
     */
    override val widgetCategory = "image_widget"

    override val binding: IconBinding

    /**
     * Uses the full-width minimum margin instead of the regular widget margin.
     */
    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_full_width_min_margin)

    /**
     * Lazy, so the Localizer is looked up on the first bind that has a label, not at construction.
     */
    private val localizationService: Localizer by lazy {
        getResolver().get<Localizer>()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.full_width_widget, this)

        // Fails at construction with the resource name if the inflated layout lacks the image
        // view, so binding is never left unset.
        val fullWidthImageView = findViewById<AppCompatImageView>(R.id.fullWidthImageView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.fullWidthImageView)
            )
        binding = IconBinding(this, fullWidthImageView)
    }

    override fun bind(layoutData: EncodedLayoutData, screenName: String, origin: Fragment) {
        // Any other EncodedLayoutData subtype throws ClassCastException here.
        val params = layoutData as FullWidthImageWidgetParameters

        binding.fullWidthImageView.loadImage(
            imageName = params.imageName,
            resolver = resolveOrigin(origin)
        )
        params.accessibilityLabel?.let {
            val finalValue = localizationService.localize(it)
            binding.fullWidthImageView.contentDescription = finalValue
        } ?: run {
            // Without a label, the image is hidden from accessibility services instead of being
            // announced with no description.
            binding.fullWidthImageView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        // The click lambda gets this widget, the parameters, the screen name and the origin, so a
        // tap can act on all of them.
        binding.root.setOnSafeClickListener(
            lambda = FullWidthImageClickLambda(
                widget = this,
                binderParameters = params,
                screenName = screenName,
                origin = origin
            )
        )
    }

    /**
     * Needs the same parameter type as bind, or the cast throws.
     */
    override fun getItemKey(layoutData: EncodedLayoutData): String {
        return (layoutData as FullWidthImageWidgetParameters).analytics.key
    }
}
