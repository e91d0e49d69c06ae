package scheduledetail

import androidx.fragment.app.m0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The block runs each time the fragment reaches STARTED and is cancelled when it drops below it,
 * so the widget view is configured again on every restart.
 */
suspend fun ScheduleItemDetailFragment.setupDetailView(widgetCollectionKey: String) = this.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

    val detailWidgetCollectionView = binding.detailWidgetCollectionView
    val viewModel = viewModel

    // The widgets of the collection are resolved once and then cached on the view model
    val widgets = viewModel.cachedWidgets
        ?: m0_2.s(
            viewModel.widgetCollectionConfiguration.findInstance(widgetCollectionKey)?.widgets ?: emptyList<Any>(),
            viewModel.widgetContext
        ).also { viewModel.cachedWidgets = it }

    // collect() suspends until the flow ends or the STARTED block is cancelled.
    detailWidgetCollectionView.configure(
        widgetsConfig = widgets,
        parentFragment = this@setupDetailView,
        itemId = data.scheduleItemId.toString(),
    ).collect()

}

/**
 * Sets the detail's widget collection [widgetCollectionKey] up under the schedule item detail:
 * [setupDetailView] on the fragment's view lifecycle.
 */
class DetailViewSetup(fragment: ScheduleItemDetailFragment, widgetCollectionKey: String) {
    init {
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.setupDetailView(widgetCollectionKey) }
    }
}
