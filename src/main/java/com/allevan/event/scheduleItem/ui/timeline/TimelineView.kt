/*
 * Draws a horizontally scrolling schedule: hour labels with dotted hour lines across the top, and
 * below them rows of items placed by time, grouped under stage headers and packed into tracks
 * where items do not overlap. update is the entry point. It either rebuilds every row in a
 * pre-draw callback once the time span and pixel width are known, or, when the new list nearly
 * matches the old one, rebinds and removes item views in place. timeToPx turns minutes since
 * startDate into pixels, so that visibleMinutes fills one display width. setup must run before
 * update because the theme colours, zone provider and coroutine scope are lateinit. Drags are
 * tracked to keep scrollOffset for the stage headers, and scroll positions are kept across state
 * saves through SavedState.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.get
import androidx.core.view.isNotEmpty
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textview.MaterialTextView
import com.allevan.event.scheduleItem.data.MyScheduleIcons
import com.allevan.starwarscelebration.R
import databinding.TimelineViewBinding
import datetime.DateComparisons
import app.eventlist.EventData
import app.eventlist.TimelineScheduleItemView
import app.eventlist.TimelineStageView
import app.eventlist.manageCursor
import app.eventlist.setupScheduleItem
import palette.ColorGroup
import textstyle.TextStyle
import theme.AppTheme
import app.timezone.ZoneProvider
import typography.Typography
import units.dp
import app.util.ServiceLocator
import util.resolveColor
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The inflated layout is attached to this view itself, so every child is reached through binding
 * rather than through its own holder.
 */
class TimelineView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    internal val binding: TimelineViewBinding
    /**
     * Holds the stage headers registered during a full rebuild. They are told the clamped
     * scrollOffset on each drag, cleared on every full rebuild, and dropped one by one in
     * removeStickyBefore.
     */
    internal val scrollListeners = mutableListOf<ScrollListener>()

    /**
     * Half of this width is subtracted in updateNowIndicator so that the now line sits centred on
     * the current time.
     */
    internal val indicatorWidthPx = dp(2)
    private val anchorId = View.generateViewId()
    /**
     * These ids are generated here and looked up with findViewById; updatePanels and
     * updateNowIndicator both accept a null result.
     */
    internal val nowLineId = View.generateViewId()
    internal val timeAnchorId = View.generateViewId()
    internal val indicatorId = View.generateViewId()

    /**
     * Divisor in timeToPx and in the timeline width, so it must be positive before update draws
     * anything.
     */
    var visibleMinutes = 0
    /**
     * Minutes from startDate to endDate, recomputed on every full rebuild.
     */
    private var spanMinutes = 0L
    /**
     * The list passed to the previous update, compared against the next one to choose between a
     * rebuild and an in-place change.
     */
    private var events: List<EventData> = emptyList()

    /**
     * Set only by setup; reading these earlier throws UninitializedPropertyAccessException.
     */
    lateinit var lifecycleScope: LifecycleCoroutineScope
    lateinit var timezoneProvider: ZoneProvider
    lateinit var colors: AppTheme.Schedule.ThemeColors
    var scheduleIcons: MyScheduleIcons? = null

    var onEventClick: (EventData) -> Unit = {}
    var onEventLongClick: (EventData) -> Unit = {}

    /**
     * Both are reset on every full rebuild: startDate to ten minutes before the earliest item,
     * endDate to five minutes after the latest computed end.
     */
    internal var startDate = ZonedDateTime.now()
    internal var endDate = ZonedDateTime.now()

    /**
     * Cancelled at the start of each full rebuild and launched again once the new rows have been
     * laid out.
     */
    private var updateJob: Job? = null

    /**
     * Stays 0 until the first rebuild's pre-draw callback runs; onMeasure widens the scroll
     * content to this value.
     */
    private var timelineWidth = 0

    /**
     * Filled by onRestoreInstanceState and applied once after the next full rebuild, then set back
     * to 0.
     */
    private var restoredScrollX = 0
    private var restoredScrollY = 0
    /**
     * Horizontal drag distance, clamped to the scrollable range and handed to the stage headers so
     * they can follow the scroll.
     */
    internal var scrollOffset = DEFAULT_OFFSET
    private var lastTouchX = 0f

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.timeline_view, this)

        // Binding works on this view because the inflate call above has already added the layout's
        // children to it.
        binding = TimelineViewBinding.bind(this)
    }

    /** Takes the theme's colours, the minutes one screen shows, the My Schedule icons, what a tap on an item and on its My Schedule button do, the event's zone and the scope items bind in. */
    fun setup(
        colors: AppTheme.Schedule.ThemeColors,
        visibleMinutes: Int,
        scheduleIcons: MyScheduleIcons?,
        onEventClick: (EventData) -> Unit,
        onEventLongClick: (EventData) -> Unit,
        timezoneProvider: ZoneProvider,
        lifecycleScope: LifecycleCoroutineScope,
    ) {
        // Only stores the values; nothing is drawn until update is called.
        this.colors = colors
        this.visibleMinutes = visibleMinutes
        this.scheduleIcons = scheduleIcons
        this.onEventClick = onEventClick
        this.onEventLongClick = onEventLongClick
        this.timezoneProvider = timezoneProvider
        this.lifecycleScope = lifecycleScope
    }

    /**
     * Places the current time in the middle of the display. With a width of 1080 px,
     * visibleMinutes 60 and now 90 minutes after startDate, timeToPx gives 1620, and 1620 − 540 =
     * 1080 becomes the scroll position. Results below DEFAULT_OFFSET are raised to it, so the
     * scroll never goes negative.
     */
    private fun scrollToNow() {
        updateNowIndicator()
        val centerX = context.resources.displayMetrics.widthPixels / 2
        val nowX = timeToPx(timeNow) - centerX
        binding.hScroll.scrollTo(max(DEFAULT_OFFSET, nowX), 0)
    }

    /**
     * Read fresh on each access, in the zone supplied through setup.
     */
    internal val timeNow: ZonedDateTime
        get() = ZonedDateTime.now(timezoneProvider.zoneId)

    internal fun launchUpdateJob() {
        // The job is kept so that a full rebuild can cancel it before launching a new one.
        updateJob = lifecycleScope.launch { manageCursor(this@TimelineView) }
    }

    /**
     * Colours the past and future background panels and joins them at the time anchor view when it
     * exists. Without an anchor, each panel is pinned to one side of the parent according to
     * whether now falls before startDate or after endDate.
     */
    fun updatePanels() {
        val timeNow = this.timeNow
        val anchor = findViewById<View>(timeAnchorId)
        binding.backgroundPanelPast.apply {
            setBackgroundColor(
                resolveColor(
                    ServiceLocator.dateTimeSettings(),
                    colors.panels.tokens("past"),
                    ColorGroup.defaults().neutral.tertiary,
                ),
            )
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Each branch sets one end constraint and clears the other, so the two never
                // conflict.
                if (anchor != null) {
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    endToStart = anchor.id
                } else {
                    // When now is before startDate, the past panel's end is tied to the parent's
                    // start; otherwise its end is tied to the parent's end.
                    if (timeNow.isBefore(startDate)) {
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                        endToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
        }

        binding.backgroundPanelFuture.apply {
            setBackgroundColor(
                resolveColor(
                    ServiceLocator.dateTimeSettings(),
                    colors.panels.tokens("future"),
                    ColorGroup.defaults().surface.primary,
                ),
            )
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                if (anchor != null) {
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    startToEnd = anchor.id
                } else {
                    // This mirrors the past panel: after endDate the future panel starts at the
                    // parent's end, otherwise at its start.
                    if (timeNow.isAfter(endDate)) {
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        startToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
        }
    }

    /**
     * Chooses between a full rebuild and an in-place change. The in-place path is taken only when
     * every new event matches an old one on id, name, stage id, stage label, start and end. With
     * old [A,B,C] and new [A,C] it runs and B is left over to be removed; with old [A,B] and new
     * [A,B,C], C finds no match and everything is rebuilt.
     */
    fun update(newEvents: List<EventData>) {
        val size0 = events.size
        val size1 = newEvents.size
        var shouldIterate = true
        // An empty list on either side, or a size change of more than one, always forces a
        // rebuild.
        if (size0 == 0 || size1 == 0 || abs(size0 - size1) > 1) {
            shouldIterate = false
        }
        val theSameEvents =
            if (shouldIterate) {
                val list = events.toMutableList()
                // All stops at the first new event without a match. removeIf strips every matching
                // old entry from the copy, so the copy ends up holding only the old events that
                // are gone.
                val allInOldList =
                    newEvents.all { newEvent ->
                        val r =
                            list.removeIf { event0 ->
                                newEvent.id == event0.id &&
                                    newEvent.name == event0.name &&
                                    newEvent.stageId == event0.stageId &&
                                    newEvent.stageLabel == event0.stageLabel &&
                                    newEvent.startDate == event0.startDate &&
                                    newEvent.endDate == event0.endDate
                            }
                        r
                    }
                allInOldList
            } else {
                false
            }

        // The rebuild path: clear the old views, work out the time range, then build the rows once
        // the container is about to draw.
        if (!theSameEvents) {
            updateJob?.cancel()
            scrollListeners.clear()
            // A pending restored scroll keeps its saved offset; otherwise the offset starts again
            // from 0.
            if (restoredScrollX == 0) {
                scrollOffset = 0
            }
            binding.hourTimeline.removeAllViews()

            // Keeps only children tagged with a String containing "doNotRemove". The hour lines
            // added below carry no tag, so each rebuild removes the previous ones.
            binding.scrollContainer.run {
                (0 until childCount)
                    .map { getChildAt(it) }
                    .filter { view ->
                        val tag = view.tag
                        tag !is String || !tag.contains("doNotRemove")
                    }.forEach { view -> removeView(view) }
            }

            binding.verticalLinearContainer.removeAllViewsInLayout()
            // With no events, the range starts ten minutes before now.
            startDate = newEvents.minByOrNull { it.startDate }?.startDate ?: timeNow
            startDate = startDate.minusMinutes(10)
            // With no events, the range ends visibleMinutes plus five minutes after now.
            endDate =
                newEvents
                    .maxByOrNull { it.computedEndDate }
                    ?.computedEndDate
                    ?.plusMinutes(5)
                    ?: timeNow
                        .plusMinutes(visibleMinutes.toLong())
                        .plusMinutes(5)

            // Guarantees at least one screen of time. Items from 09:50 to 10:35 span 45 minutes;
            // with visibleMinutes 120, endDate moves to 11:50.
            if (minutesBetween(startDate, endDate) < visibleMinutes) {
                endDate = startDate.plusMinutes(visibleMinutes.toLong())
            }

            spanMinutes =
                minutesBetween(
                    startDate,
                    endDate,
                )

            val scrollContainer = binding.scrollContainer
            // The listener runs once, at the next pre-draw of the scroll container.
            scrollContainer.doOnPreDraw {
                // Total pixel width of the range. A span of 300 minutes on a 1080 px display with
                // visibleMinutes 120 gives 300 × 1080 / 120 = 2700.
                timelineWidth = spanMinutes
                    .times(
                        context.resources.displayMetrics.widthPixels,
                    ).div(visibleMinutes)
                    .toInt()

                // The first whole hour after startDate: 09:50 gives 10:00, while a start of
                // exactly 10:00 gives 11:00.
                var hourTime =
                    startDate
                        .plusHours(1)
                        .withMinute(0)
                        .withSecond(0)

                while (hourTime.isBefore(endDate)) {
                    val hourX = timeToPx(hourTime)

                    val timeLabel =
                        MaterialTextView(context, null).apply {
                            val themeSettings = ServiceLocator.dateTimeSettings()
                            val textColor =
                                resolveColor(
                                    themeSettings,
                                    colors.hourTimeline.tokens("label"),
                                    ColorGroup.defaults().text.primary,
                                )
                            setTextColor(textColor)
                            ServiceLocator.applyTextStyle(
                                this,
                                Typography.current.components.timeline.textStyle("label", TextStyle.TextStyleName.headlineM),
                            )
                            text =
                                DateComparisons.formatTime(
                                    dateTime = hourTime,
                                    locale = null,
                                    dateStyle = FormatStyle.SHORT,
                                    zoneId = timezoneProvider.zoneId,
                                )
                            this@TimelineView.setBackgroundColor(colors.hourTimeline.backgroundColor())
                            gravity = Gravity.CENTER
                            // The label stays hidden until the callback below has moved it onto
                            // its hour.
                            visibility = View.INVISIBLE
                        }

                    // center the label on its hour once its width is known
                    timeLabel.doOnPreDraw {
                        timeLabel.translationX = hourX - timeLabel.width / 2f
                        timeLabel.visibility = View.VISIBLE
                    }

                    // Used as the horizontal bias, the hour's share of the span. Starting at 09:50
                    // with a span of 300, the 10:00 line gets 10/300 ≈ 0.033.
                    val progress = minutesBetween(startDate, hourTime).toFloat() / spanMinutes
                    val indicatorWidth = dp(2)

                    val indicator =
                        View(context).apply {
                            id = View.generateViewId()
                            elevation = 5f
                            layoutParams =
                                ConstraintLayout.LayoutParams(indicatorWidth, 0).apply {
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    horizontalBias = progress
                                }

                            setBackgroundResource(R.drawable.vertical_dotted_line)
                            backgroundTintList =
                                ColorStateList.valueOf(
                                    resolveColor(
                                        ServiceLocator.dateTimeSettings(),
                                        colors.tokens("timeIndicator"),
                                        ColorGroup.defaults().neutral.primary,
                                    ),
                                )
                        }

                    binding.hourTimeline.addView(timeLabel)
                    binding.scrollContainer.addView(indicator)
                    hourTime = hourTime.plusHours(1)
                }

                binding.timelineHourlineSeparator.apply {
                    val separatorColor =
                        resolveColor(
                            ServiceLocator.dateTimeSettings(),
                            colors.separator.tokens("borders"),
                            ColorGroup.defaults().neutral.secondary,
                        )
                    setBackgroundColor(separatorColor)
                }

                // now for the events and the stages
                val itemMarginVertically = dp(8f)
                // The map keeps insertion order, and the null stage is put in first. Items without
                // a stage label therefore always come first, with no header above them.
                val groupedEvents = mutableMapOf<String?, MutableList<MutableList<EventData>>>()
                    .apply { this[null] ?: this.put(null, mutableListOf()) }

                // The sort is stable, so the result is in start order, with stage label breaking
                // ties.
                val fixedEvents =
                    newEvents
                        .sortedBy { it.stageLabel }
                        .sortedBy { it.startDate }

                fixedEvents.forEach { event ->
                    val currentStage = groupedEvents[event.stageLabel] ?: mutableListOf()
                    groupedEvents[event.stageLabel] = currentStage
                    // each track keeps its events in time order; the event goes into the first track with a free slot
                    tracksLoop@ for (tracks in currentStage) {
                        // A single-item track accepts the event either before or after that item.
                        // Touching times count as an overlap because both comparisons include
                        // equality.
                        if (tracks.size == 1) {
                            if (!tracks[0].startDate.isAfter(event.computedEndDate) &&
                                !tracks[0].computedEndDate.isBefore(
                                    event.startDate,
                                )
                            ) {
                                continue
                            }
                            if (tracks[0].startDate.isAfter(event.computedEndDate)) {
                                tracks.add(0, event)
                            } else {
                                tracks.add(event)
                            }
                            return@forEach
                        }

                        // From here on the track has several items, and the iterator walks through
                        // adjacent pairs of them.
                        val iterator = tracks.listIterator()
                        var start = iterator.next()

                        // An event that ends before the track's first item starts skips the walk,
                        // and previousIndex 0 puts it at the front.
                        if (!start.startDate.isAfter(event.computedEndDate)) {
                            while (true) {
                                if (!iterator.hasNext()) {
                                    // At the end of the track, the event is appended only if the
                                    // last item ends strictly before it starts; otherwise the next
                                    // track is tried.
                                    if (start.computedEndDate.isBefore(event.startDate)) {
                                        tracks.add(event)
                                        return@forEach
                                    }
                                    continue@tracksLoop
                                }
                                val end = iterator.next()
                                // A gap is found when the previous item ends before the event
                                // starts and the next one starts after it ends. For a track
                                // [09:00–10:00, 11:00–12:00] and an event at 10:15–10:45, the walk
                                // stops with previousIndex 1.
                                if (start.computedEndDate.isBefore(event.startDate) && end.startDate.isAfter(event.computedEndDate)) {
                                    break
                                }
                                start = end
                            }
                        }

                        // Inserting at previousIndex places the event just before the item that
                        // follows the gap.
                        tracks.add(iterator.previousIndex(), event)
                        return@forEach
                    }
                    // When no existing track has room, the event opens a new track for its stage.
                    currentStage.add(mutableListOf(event))
                }

                // Each stage gets a 24 dp header, with a top margin unless it is the first row,
                // followed by one FrameLayout row per track. The header is given the current
                // scrollOffset straight away so that it starts in line with the scroll.
                groupedEvents.forEach { entry ->
                    val key = entry.key
                    if (key != null) {
                        val stageView = TimelineStageView(context)
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            dp(24),
                        ).apply {
                            if (binding.verticalLinearContainer.isNotEmpty()) {
                                setMargins(0, itemMarginVertically, 0, 0)
                            }
                            stageView.layoutParams = this
                            stageView.tag = "sticky"
                            stageView.setLabel(key, scrollOffset)
                        }
                        binding.verticalLinearContainer.addView(stageView)
                        scrollListeners.add(stageView)
                    }
                    entry.value.forEach { tracks ->
                        val trackLayout = FrameLayout(context)
                        tracks.forEach { event ->

                            val position = timeToPx(event.startDate)
                            val endX = timeToPx(event.computedEndDate)
                            val widthPx = endX - position

                            val eventView = TimelineScheduleItemView(context)

                            // Each item's content is bound in its own coroutine, so the view is
                            // added before it is filled.
                            lifecycleScope.launch {
                                setupScheduleItem(
                                    eventView,
                                    event,
                                    this@TimelineView,
                                )
                            }

                            eventView.id = View.generateViewId()
                            // The view id is saved on the event so that the in-place path can find
                            // this view through findViewById later.
                            event.position = eventView.id

                            FrameLayout
                                .LayoutParams(
                                    widthPx,
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    setMargins(position, itemMarginVertically, 0, 0)
                                    eventView.layoutParams = this
                                }
                            trackLayout.addView(eventView)
                        }
                        binding.verticalLinearContainer.addView(trackLayout)
                    }
                }

                // Leaves 16 dp of empty space below the last row.
                val pad =
                    Space(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(0, dp(16))
                    }
                binding.verticalLinearContainer.addView(pad)

                // After the rows have laid out, the callback waits 100 ms, then starts the cursor
                // job and applies any restored scroll. The values are reset to 0 so that later
                // rebuilds do not apply them again.
                doOnPreDraw {
                    lifecycleScope.launch {
                        delay(100)
                        launchUpdateJob()
                        binding.hScroll.scrollX = restoredScrollX
                        binding.vScroll.scrollY = restoredScrollY

                        restoredScrollX = 0
                        restoredScrollY = 0
                    }
                }
            }
        } else {
            // Matching uses the same six fields as the check above, and each new event takes over
            // the view id of its old counterpart.
            val list = events.toMutableList()
            newEvents.forEach { newEvent ->
                val foundIndex =
                    list.indexOfFirst { event0 ->
                        newEvent.id == event0.id &&
                            newEvent.name == event0.name &&
                            newEvent.stageId == event0.stageId &&
                            newEvent.stageLabel == event0.stageLabel &&
                            newEvent.startDate == event0.startDate &&
                            newEvent.endDate == event0.endDate
                    }
                if (foundIndex != -1) {
                    val event0 = list.removeAt(foundIndex)
                    newEvent.position = event0.position
                    // When EventData's equality tells the two apart even though those fields
                    // agree, the existing view is bound again with the new data.
                    if (event0 != newEvent) {
                        val view = findViewById<TimelineScheduleItemView>(newEvent.position)!!
                        lifecycleScope.launch {
                            setupScheduleItem(
                                view,
                                newEvent,
                                this@TimelineView,
                            )
                        }
                    }
                }
            }
            // What is left in the list are events that disappeared. Their views are removed, and a
            // track row that becomes empty is removed as well.
            list.forEach { toDelete ->
                val view = findViewById<TimelineScheduleItemView>(toDelete.position)!!
                val parent = view.parent
                if (parent != null && parent is ViewGroup) {
                    parent.removeView(view)
                    if (parent.childCount == 0) {
                        val items = binding.verticalLinearContainer
                        val parentIndex = items.indexOfChild(parent)
                        items.removeViewAt(parentIndex)
                        try {
                            val viewAt = items[parentIndex]
                            // If the row now at that index is a stage header, the bottom Space, or
                            // nothing, the removed track was the last row of its group, so a
                            // header directly above it goes too. For [Header A, track, Header B],
                            // removing the track leaves Header B at index 1, and Header A is
                            // removed. For [Header A, t1, t2, Header B], removing t2 leaves t1
                            // above, so the header stays.
                            if (viewAt is TimelineStageView || viewAt is Space) {
                                items.removeStickyBefore(parentIndex, this)
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            items.removeStickyBefore(parentIndex, this)
                        }
                    }
                }
            }
            // Posted so that it runs after the current message, once the removals have been
            // applied; only the in-place path scrolls to now here.
            post { scrollToNow() }
        }

        // Both paths store the new list as the baseline for the next call.
        events = newEvents
    }

    /**
     * scrollOffset is applied right away, while the scroll positions wait for the next full
     * rebuild to use them.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.scrollX?.let { restoredScrollX = it }
            state.scrollY?.let { restoredScrollY = it }
            state.scrollOffset?.let { scrollOffset = it }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(
            super.onSaveInstanceState(),
        ).apply {
            scrollX = binding.hScroll.scrollX
            scrollY = binding.vScroll.scrollY
            scrollOffset = this@TimelineView.scrollOffset
        }

    /**
     * Removes the row above position only when it is a stage header, and unregisters it from the
     * scroll listeners. When position is 0, the lookup throws and nothing is removed.
     */
    private fun LinearLayout.removeStickyBefore(position: Int, view: TimelineView) {
        try {
            val aboveItem = this[position - 1]
            if (aboveItem is TimelineStageView) {
                view.scrollListeners.remove(aboveItem)
                removeView(aboveItem)
            }
        } catch (e: IndexOutOfBoundsException) {
            // nothing above the removed row
        }
    }

    /**
     * The Int that onScroll returns is ignored by dispatchTouchEvent.
     */
    interface ScrollListener {
        fun onScroll(scrollX: Int): Int
    }

    /**
     * Scrolls hScroll by hand while the finger moves, and keeps scrollOffset within 0 and the
     * width of the content minus the viewport. With widths of 2700 and 1080 the limit is 1620, so
     * an offset of 1600 dragged by 50 more stops at 1620. deltaX is positive when the finger moves
     * left.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x
                val deltaX = (lastTouchX - currentX).toInt()
                binding.hScroll.scrollBy(deltaX, 0)

                scrollOffset =
                    max(
                        0,
                        min(
                            scrollOffset + deltaX,
                            binding.vScrollContainer.width - binding.hScroll.width - 0,
                        ),
                    )

                scrollListeners.forEach { listener ->
                    listener.onScroll(scrollOffset)
                }
                lastTouchX = currentX
            }
        }
        // The event is still passed on, so child views receive their touches as usual.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Uses integer arithmetic, which truncates, and times before startDate give negative
     * positions. Ninety minutes on a 1080 px display with visibleMinutes 60 gives 1620.
     */
    private fun timeToPx(time: ZonedDateTime): Int = minutesBetween(startDate, time).times(context.resources.displayMetrics.widthPixels).div(visibleMinutes).toInt()

    private fun minutesBetween(
        start: ZonedDateTime,
        end: ZonedDateTime,
    ): Long = Duration.between(start, end).toMinutes()

    /**
     * Moves the now line and the anchor to the current time, but never past endDate's position.
     * updatePanels relies on that anchor position to join the panels.
     */
    internal fun updateNowIndicator() {
        val nowLine = findViewById<View>(nowLineId)
        val anchor = findViewById<View>(timeAnchorId)
        val nowX =
            min(
                timeToPx(timeNow) - indicatorWidthPx / 2,
                timeToPx(endDate),
            )
        nowLine?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(nowX, 0, 0, 0)
        }
        anchor?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(nowX, 0, 0, 0)
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // The size is read before super.onMeasure because it is used below as the lower bound for
        // the content width.
        val definedWidthSpec = MeasureSpec.getSize(widthMeasureSpec)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Given a width of 1080 and a timelineWidth of 2700, the scroll content is measured at
        // exactly 2700.
        val vScrollContainerWidth = MeasureSpec.makeMeasureSpec(max(definedWidthSpec, timelineWidth), MeasureSpec.EXACTLY)

        // the vertical scroll container is at least as wide as the whole timeline
        binding.vScrollContainer.measure(vScrollContainerWidth, heightMeasureSpec)
        // The height is only used once measurement has produced a value above 0.
        binding.vScroll.measuredHeight.takeIf { it > 0 }?.let { innerHeight ->
            // the minimum height guideline follows the measured height of the vertical scroll
            binding.minimumHeightGuideline.setGuidelineBegin(innerHeight)
        }
    }

    /**
     * The fields are written and read in the same order, scrollX, scrollY and scrollOffset;
     * changing one side means changing the other.
     */
    class SavedState : AbsSavedState {
        var scrollX: Int? = null
        var scrollY: Int? = null
        var scrollOffset: Int? = null

        constructor(parcel: Parcel) : super(parcel) {
            scrollX = parcel.readInt()
            scrollY = parcel.readInt()
            scrollOffset = parcel.readInt()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            super.writeToParcel(out, flags)
            out.writeInt(scrollX as Int)
            out.writeInt(scrollY as Int)
            out.writeInt(scrollOffset as Int)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
                }
        }
    }

    companion object {
        /**
         * Used as the lowest scroll position in scrollToNow and as the starting value of
         * scrollOffset.
         */
        private const val DEFAULT_OFFSET = 0
    }
}
