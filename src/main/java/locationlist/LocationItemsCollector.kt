/*
 * Keeps a location list fragment's adapter and filter bar in step with filter settings: each
 * filter update rebuilds the alphabetical list, then on the main thread submits it and, when
 * filter data exists, styles the filter bar once and passes it the data.
 */
package locationlist

import android.view.View
import app.locationlist.LocationItemsAlphabetically
import app.theme.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import maps3.MapsGroup

suspend fun LocationListFragment.collectLocationItems() {
	val vm = viewModel.value
	val data = getLayoutData()

	// mapLatest and collectLatest cancel unfinished work when a newer filter update arrives, so
	// only the latest list is shown.
	vm.settings.filterUpdates()
		.mapLatest {
			LocationItemsAlphabetically(vm = vm, collection = data.collection)
		}
		.collectLatest {
			withContext(Dispatchers.Main) {
				listAdapter.submitList(it)

				// Filter
				vm.settings.filterData(this@collectLocationItems, data.index.screenName)?.let {
					val b = binding.filteringBar
					if (!b.isPrepared) {
						b.visibility = View.VISIBLE
						binding.toolbar.collapsingToolbarBinding.appBar.elevation = 0f

						val style = Theme.current.style

						binding.shadowTop.visibility = View.VISIBLE
						binding.shadowTop.setBackgroundColor(style.color())

						binding.shadowBottom.visibility = View.VISIBLE
						binding.shadowBottom.setBackgroundColor(style.color())

						b.applyStyle(style, MapsGroup.LOCATION_LIST.NAME)
					}
					b.setFilterData(it)
				}
			}
		}
}
