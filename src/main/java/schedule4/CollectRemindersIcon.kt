/*
 * Each event config emission is passed to RemindersIconFlowCollector, and null icons are dropped.
 * Every icon that remains becomes a toolbar menu item whose tap opens reminder feature info.
 * transformLatest cancels the previous collector when a new config arrives.
 */
package schedule4

import app.reminders2.FeatureInfoPresenter
import app.schedule2.RemindersIconFlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import app.theme.AppTheme

suspend fun ScheduleListFragment.collectRemindersIcon() {
        viewModel.eventSettings.eventConfig
                .transformLatest { RemindersIconFlowCollector(viewModel)(this, it) }
                .filterNotNull()
                .collectLatest { icon ->
                    toolbar?.addMenuItem(
                            null,
                            icon,
                            AppTheme.theme.toolbar,
                            0
                    ) {
                        // The reminders onTap value, which may be null, is passed along with the
                        // fragment.
                        reminderManager.showFeatureInfo(layoutData.reminders?.onTap, this)
                    }
                }
    }
