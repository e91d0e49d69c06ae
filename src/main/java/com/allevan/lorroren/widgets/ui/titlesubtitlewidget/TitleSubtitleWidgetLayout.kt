/*
 * Shows a title over a subtitle in a padded vertical column. bind sets each line's visibility and
 * text from whether the content gives it, so a view reused for other content shows only what that
 * content has. Neither line is tracked, because the analytics id is always null.
 */
package com.allevan.lorroren.widgets.ui.titlesubtitlewidget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.allevan.lorroren.widgets.initializer.TitleSubtitleWidgetParameters
import com.allevan.lorroren.widgets.ui.WidgetLayout
import com.allevan.lorroren.widgets.ui.localizedText
import com.allevan.lorroren.widgets.ui.styleAs
import com.allevan.starwarscelebration.R
import textstyle.TextStyle

/** The title/subtitle widget: a title over a subtitle, each a localization key; one left out is not shown. */
class TitleSubtitleWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WidgetLayout<TitleSubtitleWidgetParameters>(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) : this(context, attrs, defStyleAttr)

    private val title = TextView(context).apply {
        id = R.id.widgetTitle
        styleAs(TextStyle.Kind.titleM, bold = true)
    }

    private val subtitle = TextView(context).apply {
        id = R.id.widgetSubtitle
        styleAs(TextStyle.Kind.bodyL, bold = false)
    }

    /**
     * The title sits above the subtitle, and the column is the binding's root.
     */
    private val column = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(title)
        addView(subtitle)
    }

    override val binding = ViewBinding { column }

    override val widgetCategory = "title_subtitle_widget"

    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    init {
        val margin = resources.getDimensionPixelSize(R.dimen.horizontal_margin)
        column.setPadding(margin, 0, margin, 0)
        addView(column)
    }

    override fun bind(params: TitleSubtitleWidgetParameters, screenName: String, origin: Fragment) {
        // Visibility and text are both set on every bind. A null title hides the view and clears
        // its text rather than leaving a previous one.
        title.isVisible = params.title != null
        title.text = params.title?.let(::localizedText)
        // The subtitle follows the same rule. With both null, the column shows only its side
        // padding.
        subtitle.isVisible = params.subtitle != null
        subtitle.text = params.subtitle?.let(::localizedText)
    }

    /**
     * Unlike the redirecting widgets, this widget has no item key to track under.
     */
    override fun getAnalyticsId(params: TitleSubtitleWidgetParameters): String? = null
}
