package activitydetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect

internal class DetailViewLifecycleLauncher(
    private val fragment: ActivityDetailFragment,
    private val collectionKey: String,
) {
    // Loads and collects the detail widgets each time the fragment reaches STARTED
    suspend fun launch() {
        // The block is cancelled when the fragment drops below STARTED and runs again on return,
        // so widgets reload after each restart.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            makeDetailWidgetLoader().load()
        }
    }

    private class DetailWidgetLoader(
        private val fragment: ActivityDetailFragment,
        private val collectionKey: String
    ) {
        suspend fun load() = fragment.binding.detailWidgetCollectionView.run {
            // The view model builds the widget list once and caches it
            val items = fragment.viewModel.widgetsFor(collectionKey)

            // collect() suspends until the collection flow ends or this STARTED window is
            // cancelled.
            createCollection(
                widgets = items,
                activity = fragment,
                analyticsScreenName = fragment.data.redirectionHash.id,
            ).collect()
        }
    }

    private fun makeDetailWidgetLoader() = DetailWidgetLoader(fragment, collectionKey)
}
