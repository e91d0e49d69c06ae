package common

import app.util.BundleUtils

/** Logs a geofencing error code by its name. */
fun logGeofenceErrorCode(logger: qh.Logger, errorCode: Int) = BundleUtils.logGeofenceErrorCode(logger, errorCode)
