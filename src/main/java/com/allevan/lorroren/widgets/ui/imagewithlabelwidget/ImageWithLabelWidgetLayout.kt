/*
 * Builds the image with label widget as a padded vertical column of image, title and body, and
 * fills it on bind. Text comes through localizedText, and the body is hidden when the content has
 * none. When the content has a tap action, a GestureTouchListener forwards touches to
 * ImageWithLabelTouchListener and sends taps to ImageWithLabelTapAction, which carries the route
 * link and origin. Without a tap action, the listener is cleared. Through RedirectingWidgetLayout,
 * the widget's analytics id is the tap's item name.
 */
package com.allevan.lorroren.widgets.ui.imagewithlabelwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.imagewidget.ImageWithLabelTapAction
import app.imagewidget.ImageWithLabelTouchListener
import app.ui.bind.GestureTouchListener
import bind.loadImage
import com.allevan.lorroren.widgets.initializer.ImageWithLabelWidgetParameters
import com.allevan.lorroren.widgets.ui.followLink
import com.allevan.lorroren.widgets.ui.tapHandler
import com.allevan.lorroren.widgets.ui.touchForwarder
import com.allevan.lorroren.widgets.ui.localizedText
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.lorroren.widgets.ui.styleAs
import com.allevan.starwarscelebration.R
import textstyle.TextStyle

/**
 * The image with label widget: a content image over its title and an optional body (localization
 * keys); a tap is tracked and follows the widget's link.
 */
internal class ImageWithLabelWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RedirectingWidgetLayout<ImageWithLabelWidgetParameters>(context, attrs, defStyleAttr) {

    /**
     * The fourth argument is ignored; the call goes to the three-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) : this(context, attrs, defStyleAttr)

    private val image = AppCompatImageView(context).apply {
        id = R.id.widgetImage
        // Lets the image's height follow its aspect ratio at the column's width.
        adjustViewBounds = true
    }

    private val title = TextView(context).apply {
        id = R.id.widgetTitle
        styleAs(TextStyle.Kind.headlineM, bold = true)
    }

    private val body = TextView(context).apply {
        id = R.id.widgetBody
        styleAs(TextStyle.Kind.bodyM, bold = false)
    }

    /**
     * The children stack top to bottom in the order added: image, title, body.
     */
    private val column = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(image)
        addView(title)
        addView(body)
    }

    override val binding = ViewBinding { column }

    override val widgetCategory = "image_with_label_widget"

    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    init {
        val margin = resources.getDimensionPixelSize(R.dimen.horizontal_margin)
        column.setPadding(margin, 0, margin, 0)
        addView(column)
    }

    override fun bind(params: ImageWithLabelWidgetParameters, screenName: String, origin: Fragment) {
        image.loadImage(params.imageName)
        // Accessibility services describe the image with the same localized title shown below it.
        image.contentDescription = localizedText(params.title)
        title.text = localizedText(params.title)
        // Visibility and text are both set on every bind, so a reused view never keeps an earlier
        // body.
        body.isVisible = params.body != null
        body.text = params.body?.let(::localizedText)
        val onTap = params.onTap
        // When there is no tap, null is passed, which removes a listener left by an earlier bind.
        setOnTouchListener(
            onTap?.let {
                // The tap action gets the full params and the screen name along with the route
                // link, so it can track the tap before following it.
                GestureTouchListener(context, touchForwarder(ImageWithLabelTouchListener(this)), tapHandler(ImageWithLabelTapAction(this, params, screenName, it.routeLink, origin)))
            }
        )
    }

    /** Follows the tapped widget's link from [origin]. */
    fun handleTap(routeLink: String, origin: Fragment) = followLink(routeLink, origin)

    /**
     * This is null when there is no tap or no analytics, so the widget then has no analytics id.
     */
    override fun getItemKey(layoutData: ImageWithLabelWidgetParameters): String? = layoutData.onTap?.analytics?.itemName
}
