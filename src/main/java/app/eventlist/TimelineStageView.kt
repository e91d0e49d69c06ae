package app.eventlist

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import bind.dp
import bind.setShadowColor
import app.binding.SplitViewBinding
import com.google.android.material.textview.MaterialTextView
import com.allevan.event.scheduleItem.ui.timeline.TimelineView
import com.allevan.starwarscelebration.R
import app.recipe.di.ColorPalette
import textstyle.TextStyle
import theme.AppTheme
import typography.Typography
import util.applyTextStyle
import util.resolveColor
import util.serviceLocator

/**
 * A view representing a stage in the timeline.
 *
 * This view displays the stage name on a background panel, and its label follows
 * horizontal scrolling via the [TimelineView.ScrollListener] interface.
 */
class TimelineStageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TimelineView.ScrollListener {
    private val binding: SplitViewBinding

    private val colors: AppTheme.ThemeColors.Timeline.StageColors
        get() = AppTheme.current.timeline.stage

    init {
        // inflate attaches the layout to this view, so the binding is made from this rather than
        // from a returned child.
        inflate(context, R.layout.timeline_stage_view, this)
        binding = SplitViewBinding.bind(this)
    }

    /**
     * Sets the label and the start margin of the stage name.
     *
     * @param title The name of the stage to display.
     * @param startMargin The start margin of the label in pixels.
     */
    fun setLabel(title: String, startMargin: Int) {
        with(binding.secondView as MaterialTextView) {
            text = title
            setTextColor(
                resolveColor(
                    serviceLocator(),
                    colors.keysFor("title"),
                    ColorPalette.defaultColors().text.primary
                )
            )
            applyTextStyle(Typography.instance.textStyles.stage.style("title", TextStyle.Preset.titleXS))
            // Sets a 24dp start padding and resets the other three sides to zero.
            setPadding(24f.dp, 0, 0, 0)
        }
        val backgroundColor = resolveColor(
            serviceLocator(),
            colors.keysFor("background"),
            ColorPalette.defaultColors().background.primary
        )
        // A new drawable is built on every setLabel call.
        background = GradientDrawable().apply {
            setColor(backgroundColor)
        }
        // Elevation gives the view a shadow, which setShadowColor then tints.
        elevation = 2f.dp.toFloat()
        setShadowColor(
            resolveColor(
                serviceLocator(),
                colors.keysFor("shadow"),
                ColorPalette.defaultColors().outline.shadow
            )
        )
        (binding.secondView as MaterialTextView).updateLayoutParams<FrameLayout.LayoutParams> {
            // startMargin is in pixels, and any other margins are reset to zero.
            setMargins(startMargin, 0, 0, 0)
        }
    }

    /**
     * Moves the label's left edge to the horizontal scroll offset so it stays at the visible start
     * while the timeline scrolls. The offset is returned unchanged.
     */
    override fun onScroll(scrollX: Int): Int {
        (binding.secondView as MaterialTextView).left = scrollX
        return scrollX
    }
}
