/*
 * Offers several names for the same ServiceLocator object, plus an error-logging shorthand.
 */
package common

import app.util.ServiceLocator

/** The installed root (see ServiceLocator). */
val services: ServiceLocator get() = ServiceLocator

fun serviceLocator(): ServiceLocator = ServiceLocator

fun koin(): ServiceLocator = ServiceLocator

/**
 * Logs at ERROR level with null as the third argument. The throwable defaults to null.
 */
fun logging.Logger.logError(message: String, throwable: Throwable? = null) =
    log(app.logging.LogLevel.ERROR, message, null, throwable)
