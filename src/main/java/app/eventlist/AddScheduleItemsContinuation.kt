package app.eventlist

import com.allevan.event.scheduleItem.ui.timeline.TimelineView

/**
 * Sets up [itemView] for [item] with the icons, scope, time zone provider and
 * click callbacks of [timelineView].
 */
internal suspend fun setupScheduleItem(
    itemView: TimelineScheduleItemView,
    item: EventData,
    timelineView: TimelineView
) {
    // Suspends until the item view is inflated. A tap on the schedule indicator is forwarded to
    // onEventLongClick.
    itemView.setup(
        item = item,
        icons = timelineView.scheduleIcons,
        scope = timelineView.lifecycleScope,
        timezoneProvider = timelineView.timezoneProvider,
        onViewClick = timelineView.onEventClick,
        onIndicatorClick = timelineView.onEventLongClick
    )
}
