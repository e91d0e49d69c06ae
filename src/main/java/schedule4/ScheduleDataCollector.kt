/*
 * While the fragment is at least STARTED, this combines the view model's schedule items, favourite
 * ids and selected date. It passes them through ScheduleViewDataLambda and LayoutEngine, then
 * renders each resulting list on the main thread. Each emission feeds the timeline (only when
 * timeline layout data exists), the list adapter and the filtering bar. A failure anywhere in the
 * pipeline is logged and ends collection until the lifecycle next reaches STARTED.
 */
package schedule4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.eventlist.EventData
import app.schedule2.LayoutEngine
import app.schedule2.ScheduleListViewData.ScheduleItem
import app.schedule2.ScheduleViewDataLambda
import common.logError
import common.serviceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import schedule.timed.TimedScheduleItem
import java.time.ZonedDateTime

class ScheduleDataCollector(
    private val fragment: ScheduleFragment,
) {
    /**
     * Suspends for the fragment's whole lifecycle. The block is cancelled when the state drops
     * below STARTED and starts again with fresh reads of viewModel and layoutData when it returns.
     */
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val viewModel = fragment.viewModel
            val layoutData = fragment.layoutData
            val collections = layoutData.collections
            // combine emits nothing until all three sources have emitted at least once, then emits
            // again whenever any of them changes.
            combine(
                viewModel.getScheduleItems(),
                viewModel.favouritesStore.observeIds(),
                viewModel.selectedDate,
                ScheduleViewDataLambda(viewModel, null) as suspend (List<TimedScheduleItem>, Set<Long>, ZonedDateTime?) -> List<TimedScheduleItem>,
            )
                .let { LayoutEngine(it, viewModel, collections) }
                .catch { t ->
                    serviceLocator().logger.logError(
                        "Error collecting schedule data",
                        throwable = t
                    )
                }
                .collect {
                    // Views and the adapter are touched below, so this work has to run on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        fragment.layoutData.timeline?.let { timelineData ->
                            val sessions = it.filterIsInstance<ScheduleItem>().filter { s -> s.timeSlot.startDate != null }
                            // Visibility is reported only when timeline data exists. It is based
                            // on dated sessions, not on the whole list.
                            fragment.updateVisibility(sessions.isNotEmpty())
                            fragment.binding.scheduleListTimeline.update(
                                sessions.map { session ->
                                    EventData(
                                        session.id,
                                        session.name,
                                        session.stageId,
                                        session.stageLabel,
                                        session.isInMySchedule,
                                        session.timeSlot.startDate!!,
                                        session.timeSlot.endDate
                                    ).apply {
                                        // The displayed end lies at least 30 minutes after the start
                                        val minEndDate = startDate.plusMinutes(30)
                                        // With defaultDuration 45 and no end, a 10:00 start gives
                                        // 10:45, which is kept. An explicit end of 10:10 is raised
                                        // to the 10:30 minimum.
                                        val computedEndDate = endDate ?: startDate.plusMinutes(timelineData.defaultDuration.toLong())
                                        this.computedEndDate = if (computedEndDate.isAfter(minEndDate)) computedEndDate else minEndDate
                                    }
                                }
                            )

                        }
                        // The full list, including undated and non-session entries, goes to the
                        // adapter on every emission, whether or not a timeline exists.
                        fragment.listAdapter.submitList(it)
                        fragment.createScreenPresenter()?.let { screenPresenter ->
                            fragment.binding.scheduleListFilteringBar.setPresenter(if (fragment.viewModel.filterEnabled.value) {
                                null
                            } else {
                                screenPresenter
                            })
                        }
                    }
                }
        }
    }
}
