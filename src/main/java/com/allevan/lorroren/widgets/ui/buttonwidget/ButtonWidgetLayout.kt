/*
 * Lays out one full-width button inside a redirecting widget and fills it from decoded button
 * parameters. The init block adds the button with side margins. bind then sets the localized text,
 * resolves each optional colour for the current dark-mode setting and installs a click handler
 * built from the layout, parameters, screen name and origin. getItemKey gives the analytics item
 * name that identifies the widget.
 */
package com.allevan.lorroren.widgets.ui.buttonwidget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.fragment.FragmentHelpers
import app.widget.ButtonClickHandler
import com.allevan.lorroren.widgets.initializer.ButtonWidgetParameters
import com.allevan.lorroren.widgets.ui.localizedText
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.starwarscelebration.R
import com.google.android.material.button.MaterialButton
import layoutdata.EncodedLayoutData

/**
 * The button widget (versions 1 and 2 both bind ButtonWidgetParameters): its text a localization
 * key, its colours from the content; a tap is tracked and follows the button's route.
 */
class ButtonWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RedirectingWidgetLayout<EncodedLayoutData<*>>(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) : this(context, attrs, defStyleAttr)

    private val button = MaterialButton(context).apply { id = R.id.widgetButton }

    override val binding = ViewBinding { button }

    override val widgetCategory = "button_widget"

    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    init {
        val margin = resources.getDimensionPixelSize(R.dimen.horizontal_margin)
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = margin
            rightMargin = margin
        })
    }

    /**
     * The cast throws ClassCastException for any data that is not ButtonWidgetParameters.
     */
    override fun bind(params: EncodedLayoutData<*>, screenName: String, origin: Fragment) {
        val parameters = params as ButtonWidgetParameters
        button.text = localizedText(parameters.text)
        // Dark mode is read once, so all three colours resolve for the same theme.
        val dark = FragmentHelpers.isDarkMode()
        parameters.colors?.background?.let { button.backgroundTintList = ColorStateList.valueOf(it.resolve(dark)) }
        parameters.colors?.title?.let { button.setTextColor(it.resolve(dark)) }
        parameters.colors?.border?.let {
            button.strokeColor = ColorStateList.valueOf(it.resolve(dark))
            // Truncating the density gives a stroke about one dp wide: a density of 2.75 gives 2
            // px.
            button.strokeWidth = resources.displayMetrics.density.toInt()
        }
        // Each bind makes a new handler, and its listener replaces the previous one.
        val handler = ButtonClickHandler(this, parameters, screenName, origin)
        button.setOnClickListener { handler.invoke(it) }
    }

    override fun getItemKey(layoutData: EncodedLayoutData<*>): String = (layoutData as ButtonWidgetParameters).analytics.itemName
}
