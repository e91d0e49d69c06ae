/*
 * Shows one localized paragraph in a TextView padded on both sides by the horizontal margin. bind
 * only sets the text; the widget has no tap handling and declares no analytics id.
 */
package com.allevan.lorroren.widgets.ui.textwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.allevan.lorroren.widgets.initializer.TextWidgetParameters
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.allevan.lorroren.widgets.ui.localizedText
import com.allevan.lorroren.widgets.ui.styleAs
import com.allevan.starwarscelebration.R
import textstyle.TextStyle

/** The text widget: one paragraph, its text a localization key. */
class TextWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WidgetLayout<TextWidgetParameters>(context, attrs, defStyleAttr) {

    /** The form the widget providers call, with the default-argument mask of the compiled call. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) : this(context, attrs, defStyleAttr)

    private val text = TextView(context).apply {
        id = R.id.widgetText
        styleAs(TextStyle.Kind.bodyM, bold = false)
    }

    /**
     * The text view itself is the binding's root.
     */
    override val binding = ViewBinding { text }

    override val widgetCategory = "text_widget"

    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    init {
        val margin = resources.getDimensionPixelSize(R.dimen.horizontal_margin)
        // Only the sides are padded; the top and bottom padding stay at zero.
        text.setPadding(margin, 0, margin, 0)
        addView(text)
    }

    override fun bind(params: TextWidgetParameters, screenName: String, origin: Fragment) {
        // localizedText turns the content's key into the shown string, and this runs on every
        // bind.
        text.text = localizedText(params.text)
    }

    /**
     * Returning null here means this widget is never given an analytics id.
     */
    override fun getAnalyticsId(params: TextWidgetParameters): String? = null
}
