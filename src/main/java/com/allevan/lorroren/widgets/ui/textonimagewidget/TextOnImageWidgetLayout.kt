/*
 * Builds the text on image widget in code. A frame stacks a cropped image and, over it, a padded
 * column whose title and body are pinned to the bottom; TextOnImageBinding exposes these views.
 * The widget's height is always 9/16 of the width it is given. bind loads the image, sets
 * localized text in the content's colours for the current dark mode, and adds a
 * TitleMaxLinesListener to the title container's pre-draw. When the content has a tap, it goes
 * through a GestureTouchListener to WidgetDialogClick, and the analytics id is the tap's item
 * name.
 */
package com.allevan.lorroren.widgets.ui.textonimagewidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.bind.GestureTouchListener
import app.ui.fragment.FragmentHelpers
import app.widget.textonimage.LayoutTouchListener
import app.widget.textonimage.TitleMaxLinesListener
import app.widget.textonimage.WidgetDialogClick
import bind.loadImage
import com.allevan.lorroren.widgets.initializer.TextOnImageWidgetParameters
import com.allevan.lorroren.widgets.ui.followLink
import com.allevan.lorroren.widgets.ui.tapHandler
import com.allevan.lorroren.widgets.ui.touchForwarder
import com.allevan.lorroren.widgets.ui.localizedText
import com.allevan.lorroren.widgets.ui.redirectingwidget.RedirectingWidgetLayout
import com.allevan.lorroren.widgets.ui.styleAs
import com.allevan.starwarscelebration.R
import textstyle.TextStyle

/** The views of the text on image widget: the image, and over it the title's container with the title and the body. */
class TextOnImageBinding(
    private val root: View,
    @JvmField val image: AppCompatImageView,
    @JvmField val titleContainer: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val body: TextView,
) : ViewBinding {
    /**
     * The root is the frame that holds the image and the text container.
     */
    override fun getRoot(): View = root
}

/**
 * The text on image widget: a content image with a title and an optional body over it, in the
 * colours the content gives; the title takes the lines its container has room for. A tap is
 * tracked and follows the widget's link.
 */
class TextOnImageWidgetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RedirectingWidgetLayout<TextOnImageWidgetParameters>(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) : this(context, attrs, defStyleAttr)

    override val binding: TextOnImageBinding = run {
        val image = AppCompatImageView(context).apply {
            id = R.id.widgetImage
            // Cropping fills the frame's fixed height without stretching the image.
            scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        }
        val title = TextView(context).apply {
            id = R.id.widgetTitle
            styleAs(TextStyle.Kind.titleS, bold = true)
        }
        val body = TextView(context).apply {
            id = R.id.widgetBody
            styleAs(TextStyle.Kind.bodyM, bold = false)
        }
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Bottom gravity keeps the title and body at the foot of the image.
            gravity = Gravity.BOTTOM
            val margin = resources.getDimensionPixelSize(R.dimen.horizontal_margin)
            setPadding(margin, margin, margin, margin)
            addView(title)
            addView(body)
        }
        // Both children fill the frame, so the text column lies over the whole image.
        val frame = FrameLayout(context).apply {
            addView(image, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(container, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        TextOnImageBinding(frame, image, container, title, body)
    }

    override val widgetCategory = "text_on_image_widget"

    override val verticalMargin = resources.getDimensionPixelSize(R.dimen.widget_min_margin)

    init {
        val margin = resources.getDimensionPixelSize(R.dimen.horizontal_margin)
        // The horizontal margins inset the frame within this layout.
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = margin
            rightMargin = margin
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The image is shown at 16:9 of the widget's width.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The parent's height spec is replaced. For example, a width of 1080 px gives an exact
        // height of 1080 * 9 / 16 = 607 px, because integer division drops the half.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY))
    }

    override fun bind(params: TextOnImageWidgetParameters, screenName: String, origin: Fragment) {
        // Dark mode is read once per bind, and each content colour resolves against it.
        val dark = FragmentHelpers.isDarkMode()
        binding.image.loadImage(params.imageName)
        binding.title.text = localizedText(params.title.text)
        // Without a content colour, setTextColor is not called, so the title keeps whatever colour
        // it already has.
        params.title.color?.let { binding.title.setTextColor(it.resolve(dark)) }
        // The body is hidden when the content has none, and its text and colour are then left as
        // they were.
        binding.body.isVisible = params.body != null
        params.body?.let { body ->
            binding.body.text = localizedText(body.text)
            body.color?.let { binding.body.setTextColor(it.resolve(dark)) }
        }
        // Runs before the title container draws, once it is laid out, and hands this widget to
        // TitleMaxLinesListener to fit the title's lines.
        binding.titleContainer.viewTreeObserver.addOnPreDrawListener(TitleMaxLinesListener(this))
        // Passing null when the content has no tap clears a listener from an earlier bind.
        setOnTouchListener(
            params.onTap?.let {
                // Touches are forwarded to LayoutTouchListener. A tap goes to WidgetDialogClick
                // with the params, screen name, route link and origin.
                GestureTouchListener(context, touchForwarder(LayoutTouchListener(this)), tapHandler(WidgetDialogClick(this, params, screenName, it.routeLink, origin)))
            }
        )
    }

    /** Follows the tapped widget's link from [origin] (a presented feature shows over the page). */
    fun showDialog(routeLink: String, origin: Fragment) = followLink(routeLink, origin)

    /**
     * This is null when there is no tap or its analytics are missing.
     */
    override fun getItemKey(layoutData: TextOnImageWidgetParameters): String? = layoutData.onTap?.analytics?.itemName

    companion object {
        /** The flags of the compiled tap handler, which reads them; none are set. */
        @JvmField
        val flags = 0
    }
}
