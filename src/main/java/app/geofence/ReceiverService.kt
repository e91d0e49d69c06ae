package app.geofence

import com.allevan.app.location.GeofenceBroadcastReceiver
import com.allevan.app.location.ServiceFactory
import geofence.GeofenceService

/** The geofence service the receiver hands its events to (a singleton of the container). */
internal val GeofenceBroadcastReceiver.geofenceService: Lazy<GeofenceService>
    get() = lazy(ServiceFactory)
