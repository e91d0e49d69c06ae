/*
 * Both pass null as the third log argument; only logError passes a throwable.
 */
package app

import app.logging.LogLevel

fun logging.Logger.logError(message: String, throwable: Throwable? = null) = log(LogLevel.ERROR, message, null, throwable)

fun logging.Logger.logDebug(message: String) = log(LogLevel.DEBUG, message, null, null)
