/*
 * Each value of filterEnabled updates the filtering bar on the main thread, recomputes the bottom
 * separator's visibility and, when filtering is enabled, tracks a schedule screen event.
 * collectLatest drops an unfinished update when a newer value arrives.
 */
package schedule4

import androidx.core.view.isVisible
import app.analytics.screen.ScreenTracking
import app.util.ServiceLocator
import app.util.trackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import navigation.Screen

suspend fun ScheduleListFragment.collectMyScheduleSelection() {
    viewModel.filterEnabled
            .collectLatest {
                withContext(Dispatchers.Main) {
                    binding.scheduleListFilteringBar.setFilterText(if (it) null else createScreenPresenter())
                    // This runs after setFilterText so it reads the bar's visibility after the
                    // text update.
                    binding.barSeparatorBottom.isVisible = layoutData.timeline?.displayToggle == true || binding.scheduleListFilteringBar.isVisible
                    if (it) ServiceLocator.trackEvent(ScreenTracking(Screen(layoutData.analytics.screenName, "schedule"), emptyMap()))
                }
            }
}
