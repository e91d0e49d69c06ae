/*
 * Turns on the map's my-location layer when it is off, first logging a tracking event and asking
 * for foreground location permission, then always updates the fragment's camera with animation
 * allowed.
 */
package geomap.ui

import app.analytics.events.LocationTrackedEvent
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.first

suspend fun requestCurrentLocation(
  map: GoogleMap?,
  fragment: GeoMapFragment
) {
  if (map?.isMyLocationEnabled != true) {
    // The location layer is off: ask for location permission and turn the layer on once it is granted
    fragment.activity?.let { activity ->
      fragment.analyticsTracker.track(
        event = LocationTrackedEvent(
          platform = fragment.viewModel.locationTracker.platform
        )
      )
      // Suspends until the permission flow emits its first result, and any later emissions are
      // ignored.
      val permissionGranted = fragment.viewModel.locationTracker.requestPermission(
        activity = activity,
        requestDialog = fragment.viewModel.locationRequestDialog,
        deniedDialog = fragment.viewModel.locationDeniedDialog,
        includeBackground = false
      ).first()
      if (permissionGranted) {
        map?.isMyLocationEnabled = true
      }
    }
  }

  fragment.updateCamera(
    mapIsReadyToAnimate = true,
  )
}
