/*
 * Renders a card-styled image widget whose tap handling is optional. Construction inflates the
 * binding and colors the card's stroke and shadow from the theme palette. bind loads the image,
 * sets accessibility, and installs a gesture touch listener only when the parameters carry an
 * onTap value. Each branch of bind overwrites the listener and accessibility flag that an earlier
 * bind may have set, so rebinding does not keep stale handlers.
 */
package com.allevan.lorroren.widgets.ui.imagewidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.ui.bind.GestureTouchListener
import bind.applyShadow
import bind.computeMarginOffset
import bind.loadImage
import app.ui.bindings.ImageWidgetBinding
import com.allevan.lorroren.widgets.initializer.ImageWidgetParameters
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.starwarscelebration.R
import app.widgets.imagewidget.ImageWidgetClickLambda
import app.widgets.imagewidget.TouchForwardLambda
import localization.Localizer
import app.recipe.di.AppTheme
import app.recipe.di.ColorPalette
import util.getResolver
import util.localize
import util.resolveColor
import util.resolveOrigin
import widgetdata.EncodedLayoutData

open class ImageWidgetLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int = 0
) : RedirectingWidgetLayout<EncodedLayoutData>(context, defStyle = defStyle) {

    /** The form the widget providers call, with the default-argument mask of the compiled call. */
    constructor(context: Context, attr: AttributeSet?, defStyle: Int, mask: Int) : this(context, attr, defStyle)

    override val widgetCategory = "image_widget"
    /**
     * Inflated during property initialization with this as parent, which runs before the init
     * block, so cardView already exists when it is styled.
     */
    override val binding = ImageWidgetBinding.inflate(LayoutInflater.from(context), this)
    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_min_margin)
    /**
     * Margin offset is derived from resources, which the full-width variant does not override.
     */
    override val marginOffset = computeMarginOffset(resources)

    /**
     * Resolved only when a label first needs localizing.
     */
    private val localizationService: Localizer by lazy {
        getResolver().get<Localizer>()
    }

    init {
        // Card border and shadow colors come from the theme palette, with the palette default as fallback
        binding.cardView.setStrokeColor(
            resolveColor(
                getResolver(),
                AppTheme.colors.palette.colorKeys("border"),
                ColorPalette.defaults().fallback.color
            )
        )
        // The shadow uses the palette's shadow key, with the same default fallback color as the
        // border.
        applyShadow(
            binding.cardView,
            resolveColor(
                getResolver(),
                AppTheme.colors.palette.colorKeys("shadow"),
                ColorPalette.defaults().fallback.color
            )
        )
    }

    /**
     * Throws ClassCastException for any other parameter type.
     */
    override fun bind(layoutData: EncodedLayoutData, screenName: String, origin: Fragment) {
        val params = layoutData as ImageWidgetParameters



        binding.imageView.loadImage(
            imageName = params.imageName,
            resolver = resolveOrigin(origin)
        )

        params.accessibilityLabel?.let {
            val finalValue = localizationService.localize(it)
            binding.imageView.contentDescription = finalValue
            // AUTO is set again explicitly because an earlier bind without a label may have left
            // NO.
            binding.imageView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } ?: run {
            binding.imageView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        val onTap = params.onTap

        // Tap handling is only installed when onTap is present.
        onTap?.let {
            // A GestureTouchListener is built from a forwarding lambda on the root and the click
            // lambda that receives the onTap value, not from a plain click listener.
            binding.root.setOnTouchListener(
                GestureTouchListener(
                    binding.root.context,
                    TouchForwardLambda(binding.root),
                    ImageWidgetClickLambda(
                        this,
                        params,
                        screenName,
                        it,
                        origin
                    )
                )
            )
        } ?: run {
            // Clearing the listener stops a previously bound tap handler from firing for data
            // without onTap.
            binding.root.setOnTouchListener(null)
        }
    }

    /**
     * Needs the same parameter type as bind, or the cast throws.
     */
    override fun getItemKey(layoutData: EncodedLayoutData): String {
        return (layoutData as ImageWidgetParameters).analytics.key
    }
}
