/*
 * Forwards all seven arguments in order to the other ScheduleItemBinder.bind and returns its
 * result. It does no work of its own, so that binder's rules hold unchanged.
 */
package schedule2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.allevan.event.scheduleItem.data.MyScheduleIcons
import kotlinx.coroutines.CoroutineScope

/** com.allevan.event.scheduleItem.ui.ScheduleItemBinder under the name and parameter names the schedule item detail binds with. */
object ScheduleItemBinder {
    /**
     * Both nullable icon arguments are passed exactly as given, null included.
     */
    fun bind(
        view: View,
        viewModel: ScheduleItemViewData,
        lifecycleOwner: LifecycleOwner,
        lifecycleScope: CoroutineScope,
        settingName: String,
        detailMyScheduleIcons: MyScheduleIcons?,
        detailScheduleIcon: String?,
    ) = com.allevan.event.scheduleItem.ui.ScheduleItemBinder.bind(
        view, viewModel, lifecycleOwner, lifecycleScope, settingName, detailMyScheduleIcons, detailScheduleIcon,
    )
}
