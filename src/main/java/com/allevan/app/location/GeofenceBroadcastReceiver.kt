/*
 * Handles geofence broadcasts that carry the geofence action by reading them as a GeofencingEvent.
 * If the event has an error, its code is logged; otherwise the geofence service's handler runs on
 * a coroutine scope, together with a flag telling whether the transition counts as entering.
 * ScopeFactory and ServiceFactory resolve the scope and the service from the registry on first
 * use.
 */
package com.allevan.app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import common.logGeofenceErrorCode
import common.services
import kotlinx.coroutines.launch

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    private val geofenceService by lazy(ServiceFactory)
    private val scope by lazy(ScopeFactory)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION_GEOFENCE_EVENT) {
            intent
                .geofencingEvent
                .also {
                    // An error code of -1 means the event carries no error
                    if (it.errorCode != -1) {
                        logGeofenceErrorCode(services.logger, it.errorCode)
                    } else {
                        val transitionType = it.geofenceTransition
                        // Dwell counts as entering, so only an exit or any other transition yields
                        // false.
                        val isEnter = transitionType == Geofence.GEOFENCE_TRANSITION_ENTER ||
                                transitionType == Geofence.GEOFENCE_TRANSITION_DWELL

                        scope.launch {
                            geofenceService.invokeGeofencingEvent(this@GeofenceBroadcastReceiver, it, isEnter)
                        }
                    }
                }
        }
    }

    companion object {
        const val ACTION_GEOFENCE_EVENT = "com.allevan.app.ACTION_GEOFENCE_EVENT"

        private val Intent.geofencingEvent: GeofencingEvent
            get () = GeofencingEvent.fromIntent(this) as GeofencingEvent

    }
}
