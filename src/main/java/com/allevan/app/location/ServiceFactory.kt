/*
 * Resolves the GeofenceService from the registry by type, for lazy.
 */
package com.allevan.app.location

import common.services
import geofence.GeofenceService

object ServiceFactory : () -> GeofenceService {
    override fun invoke(): GeofenceService =
        services.resolve()
}
