/*
 * Kotlin logging shorthands, each one Logger.log call at a fixed level with no extra arguments.
 */
package app.util

import app.logging.LogLevel

/** Logs an error; callers name the message msg, or tag when they give no msg. */
fun logging.Logger.logError(msg: String? = null, tag: String? = null, throwable: Throwable? = null, ex: Throwable? = null) =
    log(LogLevel.ERROR, msg ?: tag.orEmpty(), if (msg != null) tag else null, throwable ?: ex)

/**
 * Takes the logger as an argument and never sends a tag.
 */
fun logError(logger: logging.Logger, message: String, throwable: Throwable? = null) =
    logger.log(LogLevel.ERROR, message, null, throwable)

/**
 * As with logError: without msg, tag becomes the message and no tag is sent, so logWarn(tag =
 * "Sync") logs "Sync" untagged; both null give an empty message, and throwable wins over ex.
 */
fun logging.Logger.logWarn(msg: String? = null, tag: String? = null, throwable: Throwable? = null, ex: Throwable? = null) =
    log(LogLevel.WARN, msg ?: tag.orEmpty(), if (msg != null) tag else null, throwable ?: ex)

fun logWarn(logger: logging.Logger, message: String, error: Throwable? = null) =
    logger.log(LogLevel.WARN, message, null, error)

fun logging.Logger.logW(message: String, throwable: Throwable? = null) = log(LogLevel.WARN, message, null, throwable)

fun logging.Logger.logInfo(message: String) = log(LogLevel.INFO, message, null, null)

fun logging.Logger.logDebug(message: String) = log(LogLevel.DEBUG, message, null, null)

/**
 * debug and error repeat logDebug and an untagged, throwable-free error line.
 */
fun logging.Logger.debug(message: String) = log(LogLevel.DEBUG, message, null, null)

fun logging.Logger.error(message: String) = log(LogLevel.ERROR, message, null, null)

fun logging.Logger.logErrorDetailed(msg: String, throwable: Throwable? = null) = log(LogLevel.ERROR, msg, null, throwable)
