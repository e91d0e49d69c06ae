/*
 * Turns geofence transitions into the monitored set of current regions. handleTransition reads the
 * set from the monitor's state, adds or removes one region id, writes the new set back, and
 * reports it to the remote state listener as a new regions entry. Only a real change is written
 * and reported.
 */
package geofence

import app.geofence.handleGeofenceEvent
import app.location.LocationRegions
import app.remotestate.RemoteStateListener
import com.allevan.app.location.GeofenceBroadcastReceiver
import com.allevan.core.location.RegionsRemoteStateEntry
import com.allevan.core.location.monitor
import com.google.android.gms.location.GeofencingEvent

/**
 * Keeps the set of the regions the device is in: each geofence transition that the receiver hands
 * on adds (enter) or removes (exit) its region in the stored set, and a changed set is handed to
 * the remote state.
 */
class GeofenceService(
    regions: LocationRegions,
    private val remoteState: RemoteStateListener,
) {
    private val currentRegions = regions.monitor().currentRegions

    suspend fun invokeGeofencingEvent(receiver: GeofenceBroadcastReceiver, event: GeofencingEvent, isEnter: Boolean) =
        handleGeofenceEvent(event, receiver, isEnter)

    fun handleTransition(regionId: Int, entered: Boolean) {
        val current = currentRegions.value
        // Entering a region already in the set, or leaving one not in it, gives an equal set. For
        // example, with {1, 2}, leaving 3 gives {1, 2}, so nothing is written or sent, while
        // entering 3 stores and sends {1, 2, 3}.
        val updated = if (entered) current + regionId else current - regionId
        if (updated != current) {
            currentRegions.setValue(updated)
            remoteState.onEntryUpdated(RegionsRemoteStateEntry(updated))
        }
    }
}
