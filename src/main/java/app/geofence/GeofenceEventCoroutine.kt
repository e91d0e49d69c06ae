/*
 * Routes a geofencing event's triggering geofences, by numeric request id, to the receiver's
 * geofence service.
 */
package app.geofence

import com.google.android.gms.location.GeofencingEvent
import com.allevan.app.location.GeofenceBroadcastReceiver

internal suspend fun handleGeofenceEvent(
    geofencingEvent: GeofencingEvent,
    receiver: GeofenceBroadcastReceiver,
    trigger: Boolean
) {
    val ids = geofencingEvent.triggeringGeofences ?: return
    // Request ids that don't parse as Int are skipped, so "7" is forwarded and "a7" is not.
    val geofenceIds = ids.mapNotNull { it.requestId.toIntOrNull() }
    geofenceIds.forEach { geofenceId ->
        receiver.geofenceService.value.handleTransition(geofenceId, trigger)
    }
}
