/*
 * Streams the reminder icon drawable for an event configuration into the collector, forwarding
 * each value the image service emits.
 */
package app.schedule2

import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import com.allevan.event.recipe.EventConfiguration

internal class RemindersIconFlowCollector(
    val viewModel: ScheduleListViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Drawable?>, eventConfig: EventConfiguration?) {
        // Null when the configuration or its reminders are absent; that null is still passed to
        // the image service.
        val reminderIcon = eventConfig?.reminders?.icon
        collector.emitAll(viewModel.reminderRepository.observeDrawable(reminderIcon, false, null))
    }
}
