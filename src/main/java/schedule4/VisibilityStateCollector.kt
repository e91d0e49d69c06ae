/*
 * While the fragment is at least STARTED, this turns each emitted visibility state into which of
 * the date picker, list, timeline and empty view are shown. It also fills the empty view's texts
 * and background image. Whether content counts as empty depends on whether timeline mode is
 * toggled.
 */
package schedule4

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util.ServiceLocator.localize
import kotlinx.coroutines.flow.collect

class VisibilityStateCollector(
    private val fragment: ScheduleFragment,
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each state recomputes every visibility from scratch, so nothing carries over from
            // the previous emission.
            fragment.visibilityState.collect { state ->
                val isTimelineState = state.timelineToggled
                // In timeline mode only timeline items count, otherwise the schedule dates
                val isScheduleNotEmpty = if (isTimelineState) {
                    state.hasTimelineItems
                } else {
                    state.hasScheduleDates
                }

                // The date picker follows schedule dates even in timeline mode.
                fragment.binding.scheduleListDatePicker.isVisible = state.hasScheduleDates

                // Empty-view content is set only when that view will be shown. Otherwise it keeps
                // whatever it last held.
                if (!isScheduleNotEmpty) {
                    // The "my schedule" filter outranks timeline mode. With the filter on and the
                    // timeline toggled, the myschedule keys are used.
                    val title = when {
                        fragment.viewModel.filterEnabled.value -> localize(fragment.strings, "event.schedule.myschedule.empty.title")
                        isTimelineState -> localize(fragment.strings, "event.schedule.timeline.empty.title")
                        else -> localize(fragment.strings, "event.schedule.fullschedule.empty.title")
                    }

                    val subtitle = when {
                        fragment.viewModel.filterEnabled.value -> localize(fragment.strings, "event.schedule.myschedule.empty.subtitle")
                        isTimelineState -> localize(fragment.strings, "event.schedule.timeline.empty.subtitle")
                        else -> localize(fragment.strings, "event.schedule.fullschedule.empty.subtitle")
                    }

                    // In timeline mode a missing timeline or timeline image falls back to the
                    // general empty-schedule image.
                    val imageUrl = if (isTimelineState) {
                        fragment.layoutData.timeline?.emptyStateImage ?: fragment.layoutData.emptyScheduleImage
                    } else {
                        fragment.layoutData.emptyScheduleImage
                    } ?: fragment.layoutData.emptyScheduleImage

                    with(fragment.binding.scheduleListEmpty) {
                        setContent(title, subtitle)
                        loadBackgroundImage(
                            imageUrl,
                            fragment.viewLifecycleOwner.lifecycleScope
                        )
                    }
                }

                fragment.binding.scheduleListRecycler.isVisible = isScheduleNotEmpty && !state.timelineToggled
                // The timeline becomes INVISIBLE and keeps its layout space, while the list and
                // empty view become GONE. In each of the three cases exactly one of the three is
                // visible.
                fragment.binding.scheduleListTimeline.isInvisible = !(isScheduleNotEmpty && state.timelineToggled)
                fragment.binding.scheduleListEmpty.isVisible = !isScheduleNotEmpty
            }
        }
    }
}
