package schedule4

import app.reminders2.FeatureInfoPresenter
import app.schedule2.RemindersIconFlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import theme.AppTheme

suspend fun ScheduleListFragment.collectRemindersIcon() {
        // A new remindersEnabled value cancels the pending icon transform, and null icons are
        // dropped so the menu item is not replaced.
        viewModel.eventSettings.remindersEnabled
                .transformLatest(RemindersIconFlowCollector(viewModel))
                .filterNotNull()
                .collectLatest { icon ->
                    lifecycleHelper?.addMenuItem(
                            null,
                            icon,
                            AppTheme.Default.iconTint(),
                            0
                    ) {
                        (reminderManager.value as FeatureInfoPresenter).showFeatureInfo(layoutData.filtering?.onTap, this)
                    }
                }
    }
