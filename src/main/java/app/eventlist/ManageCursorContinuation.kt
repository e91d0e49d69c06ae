/*
 * Keeps the timeline's current-time cursor in step with the clock. While the current time lies
 * inside the timeline's date range, it creates three views in the scroll container (a full-height
 * line, an indicator icon centred on that line, and an anchor line), or refreshes them if they
 * already exist; otherwise it removes them. It then refreshes the panels, suspends for one minute
 * and asks the timeline to launch the next update, so each run schedules the following one instead
 * of looping itself.
 */
package app.eventlist

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.allevan.event.scheduleItem.ui.timeline.TimelineView
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.delay

/**
 * Shows, updates or removes the current-time cursor in the [TimelineView],
 * refreshes its panels, then waits a minute and starts the next update.
 */
internal suspend fun manageCursor(timelineView: TimelineView) {
    val now = timelineView.timeNow

    // Both comparisons are strict, so a current time exactly equal to the start or end date hides
    // the cursor.
    val displayCursor = timelineView.startDate.isBefore(now) &&
            timelineView.endDate.isAfter(now)

    // The anchor view acts as the marker for the whole cursor: if it exists, the line and
    // indicator are assumed to exist too.
    val existingAnchorView = timelineView.findViewById<View>(timelineView.timeAnchorId)
    if (displayCursor) {
        if (existingAnchorView != null) {
            // Reuses the views already in place rather than adding a second set.
            timelineView.updateNowIndicator()
        } else {
            val nowLineView = View(timelineView.context).apply {
                id = timelineView.nowLineId
                setBackgroundColor(timelineView.colors.cursorColor)
                // A height of 0 with both top and bottom constrained to the parent (id 0)
                // stretches the line over the full container height, pinned to the parent's start.
                layoutParams = ConstraintLayout.LayoutParams(timelineView.indicatorWidthPx, 0).apply {
                    topToTop = 0
                    bottomToBottom = 0
                    startToStart = 0
                }
            }
            timelineView.binding.scrollContainer.addView(nowLineView)

            val indicatorView = ImageView(timelineView.context).apply {
                id = timelineView.indicatorId
                setImageResource(R.drawable.timeline_time_indicator)
                imageTintList = ColorStateList.valueOf(timelineView.colors.cursorColor)
                // Both -2 values are WRAP_CONTENT, so the icon keeps its intrinsic size.
                layoutParams = ConstraintLayout.LayoutParams(-2, -2).apply {
                    topToTop = 0
                    // Centered horizontally on the now line.
                    startToStart = timelineView.nowLineId
                    endToEnd = startToStart
                }
            }
            timelineView.binding.scrollContainer.addView(indicatorView)

            val anchorView = View(timelineView.context).apply {
                id = timelineView.timeAnchorId
                setBackgroundColor(timelineView.colors.cursorColor)
                layoutParams = ConstraintLayout.LayoutParams(timelineView.indicatorWidthPx, 0).apply {
                    topToTop = 0
                    bottomToBottom = 0
                    startToStart = 0
                }
            }
            timelineView.binding.scrollContainer.addView(anchorView)

            // Posted to run after this call, so the listeners reapply the current scroll offset
            // once the new views are in the container.
            timelineView.post {
                timelineView.scrollListeners.forEach { it.onScroll(timelineView.scrollOffset) }
            }
        }
    } else {
        if (existingAnchorView != null) {
            // Each view is looked up again by its own id and removed only if found, so a partly
            // missing set does not throw.
            timelineView.findViewById<View>(timelineView.timeAnchorId)?.let {
                timelineView.binding.scrollContainer.removeView(it)
            }
            timelineView.findViewById<View>(timelineView.nowLineId)?.let {
                timelineView.binding.scrollContainer.removeView(it)
            }
            timelineView.findViewById<View>(timelineView.indicatorId)?.let {
                timelineView.binding.scrollContainer.removeView(it)
            }
        }
    }

    // Runs on every cycle, whether the cursor was added, updated, removed or left absent.
    timelineView.updatePanels()

    // Wait a minute before the next update.
    delay(60_000L)

    // Start the next update.
    timelineView.launchUpdateJob()
}
