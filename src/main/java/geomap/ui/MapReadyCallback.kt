/*
 * Adapts the map's ready callback to a suspended coroutine: onMapReady resumes the held
 * continuation with the ready map.
 */
package geomap.ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MapReadyCallback(
  private val continuation: Continuation<GoogleMap>,
) : OnMapReadyCallback {
  override fun onMapReady(googleMap: GoogleMap) {
    continuation.resume(googleMap)
  }
}
