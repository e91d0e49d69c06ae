/*
 * Waits for the map view's map, then styles and wires it to the fragment. It sets the initial
 * camera only when there is no saved view state, limits the camera target to computed bounds and
 * can paint a solid background overlay. View-model collection, feature loading and the move to a
 * preselected feature run in coroutines tied to the view lifecycle.
 */
package geomap.ui

import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import app.util.ColorParser
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.allevan.maps.geomap.data.MapData
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun setupMap(fragment: GeoMapFragment) {
  // Suspends until getMapAsync's callback delivers the map, so the rest of the setup runs only
  // after that.
  val googleMap = suspendCoroutine<GoogleMap> { continuation ->
    val callback = MapReadyCallback(continuation)
    fragment.mapView.getMapAsync(callback)
  }

  googleMap.uiSettings.D(false)
  googleMap.uiSettings.G(false)
  googleMap.B(false)

  val layoutArgs = fragment.layoutArgs()
  val paléogeoData = fragment.layoutData

  val hasPolygonFeature = paléogeoData.mapData.features.any { element ->
    element.geometry.type == MapData.GeometryType.Polygon
  }
  // One Polygon feature among many Points is enough to select map_style_no_labels.
  val styleResId = if (hasPolygonFeature) {
    com.allevan.starwarscelebration.R.raw.map_style_no_labels
  } else {
    com.allevan.starwarscelebration.R.raw.map_style
  }
  googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), styleResId))

  // A non-null mapViewState skips this initial, non-animated camera placement.
  if (fragment.mapViewState == null) {
    fragment.updateCamera(
      mapIsReadyToAnimate = false,
    )
  }

  if (fragment.viewModel.locationTracker.hasPermission()) {
    googleMap.isMyLocationEnabled = true
  }

  googleMap.I {
    fragment.updateLayoutWithMapPadding()
  }

  googleMap.M(geomap.ui.MarkerClickListener())

  // With no computed bounds, neither the target limit nor the zoom value is applied; the zoom is
  // applied only when computeZoomLevel returns non-null.
  fragment.computeBounds(null)?.let { latLngBounds ->
    googleMap.setLatLngBoundsForCameraTarget(latLngBounds)
    fragment.computeZoomLevel(latLngBounds)?.let { zoomLevel ->
      googleMap.r0(zoomLevel.toFloat())
    }
  }

  fragment.viewLifecycleOwner.lifecycleScope.launch {
    fragment.collectViewModelData()
  }

  // A null backgroundColor keeps the normal map type and adds no overlay.
  layoutArgs.backgroundColor?.let { fixedBackgroundColor ->
    googleMap.mapType = GoogleMap.MAP_TYPE_NONE
    // Cover the whole world with a one-pixel overlay in the background colour
    googleMap.addGroundOverlay(
      GroundOverlayOptions().apply {
        val argb = ColorParser.toArgb(fixedBackgroundColor)
        val drawable = ColorDrawable(argb)
        val bounds = LatLngBounds.Builder().apply {
          include(LatLng(-90.0, -180.0))
          include(LatLng(90.0, 180.0))
          // -180 and 180 name the same meridian, so the point at 0,0 anchors the span across the
          // middle of the map.
          include(LatLng(0.0, 0.0))
        }.build()
        image(
          BitmapDescriptorFactory.fromBitmap(
            drawable.toBitmap(width = 1, height = 1)
          )
        )
        positionFromBounds(bounds)
        zIndex(-1.0f)
      }
    )
  }

  // Feature loading runs off the main thread, on the default dispatcher.
  fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
    fragment.loadMapFeatures(googleMap)
  }

  val selectedFeatureId = layoutArgs.selectedFeatureId
  // A null or empty id skips selection, and an id that matches no feature does nothing.
  if (!selectedFeatureId.isNullOrEmpty()) {
    val data = layoutArgs.mapData.features.firstOrNull { feature ->
      feature.properties.id == selectedFeatureId
    }
    if (data != null) {
      // onPinTap runs only for a feature with a pin, and the camera move only for Point geometry.
      data.properties.pin?.let { fragment.onPinTap(data) }
      if (data.geometry.type == MapData.GeometryType.Point) {
        val position = data.geometry.latLng()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
          fragment.moveToFeature(position)
        }
      }
    }
  }
}
