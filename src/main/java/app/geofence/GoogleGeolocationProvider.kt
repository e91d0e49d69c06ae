/*
 * Implements LocationSource on Google Play services: geofences are removed or registered against
 * one shared PendingIntent, and the last known location is emitted as a one-shot flow.
 * Registration turns each Region into a circular geofence whose request id is the region id as a
 * string, which the event handler parses back to Int. Each Task's completion goes to a callback
 * that logs failures and runs the optional completion action only on success.
 */
package app.geofence

import android.app.PendingIntent
import android.location.Location
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.allevan.core.location.recipe.Region
import app.util.BundleUtils
import app.util.ServiceLocator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.asDeferred
import location.LocationSource

class GoogleGeolocationProvider(
    private val geofencingClient: GeofencingClient,
    private val geofencePendingIntent: PendingIntent,
    private val fusedLocationClient: FusedLocationProviderClient
) : LocationSource {

    override fun subscribe(onCompleted: (() -> Unit)?) {
        // Removes every geofence tied to the pending intent, and onCompleted runs only if removal
        // succeeds.
        geofencingClient.removeGeofences(geofencePendingIntent).asDeferred().invokeOnCompletion(RemoveGeofencesCallback(onCompleted))
    }

    override fun locationFlow(): Flow<Location?> {
        return flow {
            // Emits a single value, which may be null when no location is cached, hence the
            // nullable flow type.
            emit(fusedLocationClient.lastLocation.asDeferred().await())
        }
    }

    override fun registerRegions(regions: List<Region>, onCompleted: (() -> Unit)?) {
        // An empty list returns early, so onCompleted is never called in that case.
        if (regions.isEmpty()) return

        val geofences = regions.map { region ->
            Geofence.Builder()
                .setRequestId(region.id.toString())
                .setCircularRegion(
                    region.location.latitude,
                    region.location.longitude,
                    region.radius
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
        }
        val geofencingRequest = GeofencingRequest.Builder().apply {
            addGeofences(geofences)
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
        }.build()

        geofencingClient.addGeofences(geofencingRequest, geofencePendingIntent).asDeferred().invokeOnCompletion(AddGeofencesCallback(onCompleted))
    }

    /**
     * On failure the error is logged and onCompleted is skipped, so callers hear only of success.
     */
    private class AddGeofencesCallback(private val onCompleted: (() -> Unit)?) : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            if (throwable != null) {
                BundleUtils.logGeofenceFailure(ServiceLocator.current().getLogger(), throwable)
            } else {
                onCompleted?.invoke()
            }
        }
    }

    private class RemoveGeofencesCallback(private val callback: (() -> Unit)?) : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            if (throwable != null) {
                BundleUtils.logGeofenceFailure(ServiceLocator.current().getLogger(), throwable)
            } else {
                callback?.invoke()
            }
        }
    }
}
