/*
 * Extension members that give the geo map view model, its location source, its routes and its
 * helpers the names the map screen calls. Each forwards to one preference, service or field. Only
 * mapPins has logic of its own: it follows the stored filter selection and runs the map content's
 * pin filter again for each new selection. The feature resolver and the OK text are fetched from
 * ServiceLocator on every read, not kept by the view model.
 */
package geomap.ui

import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.geomap.GeoMapViewModel
import app.geomap.MapPinsFilter
import app.location.permissions2.LocationService
import app.panels.RationalePanelConfig
import app.panels.SettingsPanelConfig
import app.util.ServiceLocator
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import com.allevan.maps.geomap.data.MapData
import features.FeatureResolver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import location.LocationSource
import metrics.aggregate.MetricsPlugin
import app.analytics.AnalyticsListener
import events.MetricsEvent

/** The filtering in effect now (the filter host's, with the options chosen), as the screen saves it. */
internal val GeoMapViewModel.filteringInfo: StateFlow<FilteringInfo?> get() = MutableStateFlow(mapsPreferences.filteringInfo)

/** The device's location updates. */
internal val GeoMapViewModel.locationProvider: LocationSource get() = permissionHelper

internal fun LocationSource.locationUpdates(): Flow<Location> = locationFlow()

/** Builds the fragment of a feature that a tapped pin shows in the bottom sheet. */
internal val GeoMapViewModel.featureResolver: FeatureResolver get() = ServiceLocator.get()

/** The map's pins that the filter host's selection lets through, in the map content's order, again on each selection. */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalCoroutinesApi::class)
internal fun GeoMapViewModel.mapPins(mapData: MapData): Flow<List<MapData.Feature>> = mapsPreferences.states.mapLatest { selection ->
    val filter = MapPinsFilter(mapData, null) as suspend (FilteringPredicate.Holder?) -> List<MapData.Feature>
    // A selection whose predicate is null is passed on as null rather than as the holder.
    // mapLatest cancels a filter run that is still going when a newer selection arrives, so only
    // the newest selection's pins are emitted.
    filter(selection.takeIf { it.predicate != null })
}

/** The platform the location tracking event names. */
internal val LocationService.platform: String get() = "android"

/** Asks for the location permission, with the rationale and settings dialogs; emits whether it is granted. */
internal fun LocationService.requestPermission(
    activity: FragmentActivity,
    requestDialog: RationalePanelConfig,
    deniedDialog: SettingsPanelConfig,
    includeBackground: Boolean,
): Flow<Boolean> = requestPermissions(activity, requestDialog, deniedDialog, includeBackground)

/**
 * Push and Present routes both carry a feature. This property and the next give it one name, so
 * callers read it the same way for either kind of route.
 */
internal val Route.Push.featureInfo: FeatureInfo get() = feature

internal val Route.Present.featureInfo: FeatureInfo get() = feature

/** Shows an alert with an OK button over the screen. */
internal fun navigation.Navigator.showAlert(title: String, message: String) =
    showDialog(title, message, ServiceLocator.localize(ServiceLocator.get(), "common.ok"), null, null, null, null, true)

/** Tracks [event] with the metrics plugin. */
internal fun MetricsPlugin.track(event: AnalyticsListener) = track(event as MetricsEvent)
