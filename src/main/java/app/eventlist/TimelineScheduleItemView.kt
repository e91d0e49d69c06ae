/*
 * Shows one timeline event as a card whose layout is inflated asynchronously in the constructor;
 * `setup` suspends until that inflation completes and only then fills the views. It writes the
 * title, a start–end time text and a schedule add/remove icon, then builds the card background and
 * click handlers. Every colour and text style depends on `isInMySchedule` and is resolved from
 * theme keys, with a `ColorPalette` default as fallback. Items with an end date get a plain
 * rounded, bordered shape; items without one get a layered drawable whose colours fade to
 * transparent.
 */
package app.eventlist

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import bind.dp
import bind.loadImage
import app.binding.StageBinding
import com.google.android.material.textview.MaterialTextView
import com.allevan.event.scheduleItem.data.MyScheduleIcons
import com.allevan.starwarscelebration.R
import datetime.formatLocalized
import interaction.setOnSafeClickListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import app.recipe.di.ColorPalette
import textstyle.TextStyle
import theme.AppTheme
import app.timezone.ZoneProvider
import typography.Typography
import util.applyTextStyle
import util.resolveColor
import util.serviceLocator
import java.time.format.FormatStyle

/**
 * A view showing a single schedule item, such as an event, in the timeline.
 *
 * Its layout is inflated asynchronously; [setup] waits until the inflation has finished.
 */
class TimelineScheduleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Completed with true by the inflation callback; `setup` awaits it so that it never reads
     * `binding` early.
     */
    private val ready = CompletableDeferred<Boolean>()

    /**
     * Assigned only inside the inflation callback, so reading it before `ready` completes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: StageBinding

    init {
        val inflater = AsyncLayoutInflater(context)
        // AsyncLayoutInflater inflates off the main thread and calls this lambda on the main
        // thread, where adding the child view is allowed.
        inflater.inflate(R.layout.timeline_schedule_item_view, null) { view, _, _ ->
            addView(view)
            binding = StageBinding.bindTimelineItem(view)
            // Completed only after `binding` is assigned, so resumed `setup` callers see an
            // initialised binding.
            ready.complete(true)
        }
    }

    /**
     * These getters read the current theme and typography on every access, so each `setup` call
     * uses the values in effect at that moment.
     */
    private val myScheduleCardColors: AppTheme.ThemeColors.Timeline.ScheduleCardColors
        get() = AppTheme.current.timeline.scheduleCard

    private val myScheduleTextStyles: Typography.Styles.TextStyles.ScheduleTextStyles
        get() = Typography.instance.textStyles.scheduleStyles

    private val normalCardColors: AppTheme.ThemeColors.Timeline.NormalCardColors
        get() = AppTheme.current.timeline.normalCard

    private val normalTextStyles: Typography.Styles.TextStyles.NormalTextStyles
        get() = Typography.instance.textStyles.normalStyles

    /**
     * Configures the view with the given event data, icons, and click listeners,
     * once the layout has been inflated.
     *
     * @param item The [EventData] to display.
     * @param icons Optional icons for schedule management (add/remove).
     * @param scope The [CoroutineScope] for image loading.
     * @param timezoneProvider The [ZoneProvider] for time formatting.
     * @param onViewClick Callback for when the main item is clicked.
     * @param onIndicatorClick Callback for when the schedule indicator is clicked.
     */
    suspend fun setup(
        item: EventData,
        icons: MyScheduleIcons?,
        scope: CoroutineScope,
        timezoneProvider: ZoneProvider,
        onViewClick: (EventData) -> Unit,
        onIndicatorClick: (EventData) -> Unit
    ) {
        // Lets callers invoke `setup` right after construction; the coroutine suspends until the
        // layout exists.
        if (!ready.await()) return

        with(binding.secondaryView as MaterialTextView) {
            text = item.name
            // Items in the user's schedule fall back to the on-highlight text colour; other items
            // fall back to the primary text colour.
            if (item.isInMySchedule) {
                setTextColor(
                    resolveColor(
                        serviceLocator(),
                        myScheduleCardColors.keysFor("title"),
                        ColorPalette.defaultColors().text.onHighlight
                    )
                )
                applyTextStyle(myScheduleTextStyles.style("title", TextStyle.Preset.headlineM))
            } else {
                setTextColor(
                    resolveColor(
                        serviceLocator(),
                        normalCardColors.keysFor("title"),
                        ColorPalette.defaultColors().text.primary
                    )
                )
                applyTextStyle(normalTextStyles.style("title", TextStyle.Preset.headlineM))
            }
        }

        with(binding.textView as MaterialTextView) {
            // When `endDate` is null, `run` is skipped and `orEmpty` yields "", so only the start
            // time is shown; otherwise " - " and the formatted end time are appended.
            text =
                item.startDate.formatLocalized(null, FormatStyle.SHORT, timezoneProvider.zoneId) +
                        item.endDate?.run {
                            " - ${formatLocalized(null, FormatStyle.SHORT, timezoneProvider.zoneId)}"
                        }.orEmpty()

            if (item.isInMySchedule) {
                setTextColor(
                    resolveColor(
                        serviceLocator(),
                        myScheduleCardColors.keysFor("subtitle"),
                        ColorPalette.defaultColors().text.onHighlight
                    )
                )
                applyTextStyle(myScheduleTextStyles.style("subtitle", TextStyle.Preset.bodyS))
            } else {
                setTextColor(
                    resolveColor(
                        serviceLocator(),
                        normalCardColors.keysFor("subtitle"),
                        ColorPalette.defaultColors().text.secondary
                    )
                )
                applyTextStyle(normalTextStyles.style("subtitle", TextStyle.Preset.bodyS))
            }
        }

        with(binding.frameView as AppCompatImageView) {
            // The icon is hidden when there are no icons, yet the click listener is still
            // attached.
            isVisible = icons != null
            setOnSafeClickListener { onIndicatorClick(item) }
            (if (item.isInMySchedule) icons?.removeIcon else icons?.addIcon)?.also {
                loadImage(it, scope)
            } ?: run { setImageDrawable(null) }
            setColorFilter(
                if (item.isInMySchedule) resolveColor(
                    serviceLocator(),
                    myScheduleCardColors.keysFor("myScheduleIcon"),
                    ColorPalette.defaultColors().text.onHighlight
                )
                else resolveColor(
                    serviceLocator(),
                    normalCardColors.keysFor("myScheduleIcon"),
                    ColorPalette.defaultColors().accent.primary
                )
            )
        }

        // The choice of background shape depends on `endDate`, not on the schedule state; only the
        // colours follow `isInMySchedule`.
        background = createBackground(
            background = if (item.isInMySchedule) myScheduleCardColors.background.toStateList()
            else normalCardColors.background.toStateList(),
            borderColor = if (item.isInMySchedule) resolveColor(
                serviceLocator(),
                myScheduleCardColors.keysFor("border"),
                ColorPalette.defaultColors().outline.border
            )
            else resolveColor(
                serviceLocator(),
                normalCardColors.keysFor("border"),
                ColorPalette.defaultColors().outline.border
            ),
            isMutable = item.endDate != null
        )

        // A tap on the card as a whole reports the item through `onViewClick`, separately from the
        // indicator's callback.
        setOnSafeClickListener { onViewClick(item) }
    }

    /**
     * Builds the card background; the bordered shape keeps the full colour state list, while the
     * layered branch uses only its default colour.
     */
    fun createBackground(
        background: ColorStateList,
        borderColor: Int,
        isMutable: Boolean
    ): Drawable {
        // Chosen when the item has an end date: a new rounded rectangle with a 1 dp border and 4
        // dp corners.
        return if (isMutable) {
            GradientDrawable().apply {
                setColor(background)
                setStroke(1f.dp, borderColor)
                cornerRadius = 4f.dp.toFloat()
            }.mutate()
        } else {
            (ContextCompat.getDrawable(
                context,
                R.drawable.timeline_item_background
            )?.mutate() as LayerDrawable).apply {
                (findDrawableByLayerId(R.id.timelineItemBorder) as GradientDrawable).apply {
                    // Three evenly spaced gradient stops: solid border colour over the first half,
                    // then fading to transparent across the second half.
                    colors = intArrayOf(borderColor, borderColor, Color.TRANSPARENT)
                    cornerRadius = 4f.dp.toFloat()
                }
                (findDrawableByLayerId(R.id.timelineItemBackground) as GradientDrawable).apply {
                    // Same fade pattern as the border layer, built from the background's default
                    // colour.
                    colors = intArrayOf(
                        background.defaultColor,
                        background.defaultColor,
                        Color.TRANSPARENT
                    )
                    cornerRadius = 4f.dp.toFloat()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_TAG = 0
    }
}
