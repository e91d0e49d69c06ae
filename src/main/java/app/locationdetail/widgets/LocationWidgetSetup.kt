/*
 * While the fragment is at least STARTED, this loads the location-detail widgets. If feature info
 * is present, it is encoded and written into the condition evaluator's store. The widgets are then
 * taken from the view model, or built and stored there. They are handed to the collection view
 * together with that evaluator, and the resulting flow is collected.
 */
package app.locationdetail.widgets

import androidx.fragment.app.m0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import com.allevan.maps.locationdetail.ui.LocationDetailFragment
import app.conditions.ConditionSetEvaluator
import app.util.ServiceLocator
import kotlinx.coroutines.flow.collect

class LocationWidgetSetup(
    private val fragment: LocationDetailFragment,
    private val widgetCollection: WidgetCollectionConfiguration.Instance,
) {

    suspend fun loadWidgets() {
        // repeatOnLifecycle runs a fresh loader each time the fragment reaches STARTED and cancels
        // it when the fragment drops below. It returns only once the lifecycle is destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LocationWidgetLoader(
                fragment,
                widgetCollection
            ).load()
        }
    }

    private class LocationWidgetLoader(
        private val fragment: LocationDetailFragment,
        private val widgetCollection: WidgetCollectionConfiguration.Instance,
    ) {

        suspend fun load() {
            val resolver = ServiceLocator.bindingResolver()
            val conditionSetEvaluator = resolver.get<ConditionSetEvaluator>()

            val featureInfo = fragment.getFeatureInfo()
            // With no feature info the store is left untouched, so any value from an earlier load
            // stays in place.
            if (featureInfo != null) {
                val containers = mapOf(
                    "bottomSheetContainer" to featureInfo
                )
                conditionSetEvaluator.store.value = fragment.jsonDecoder().encode(containers)
            }

            val viewModel = fragment.viewModel()
            // Widgets are built once and cached on the view model
            val widgets = viewModel.widgets
                ?: m0_2.s(widgetCollection.widgets, viewModel.widgetResolver).also {
                    viewModel.widgets = it
                }

            // The cast throws if the layout data is not LocationDetailLayoutData. collect()
            // suspends until the flow completes or the STARTED block is cancelled.
            fragment.binding().wcvLocationDetail.createCollection(
                widgets = widgets,
                lifecycleOwner = fragment,
                analyticsPrefix = (fragment.requireLayoutData() as LocationDetailLayoutData).analytics.screenName,
                conditionSetEvaluator = conditionSetEvaluator,
            ).collect()
        }
    }
}
