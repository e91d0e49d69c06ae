/*
 * Shorthand calls on logging.Logger that log a message with no tag, at INFO or at ERROR with an
 * optional throwable.
 */
package app.logging

fun logging.Logger.logInfo(message: String) = log(LogLevel.INFO, message, null, null)

fun logging.Logger.logError(message: String, t: Throwable? = null) = log(LogLevel.ERROR, message, null, t)

fun logging.Logger.error(message: String, throwable: Throwable? = null) = log(LogLevel.ERROR, message, null, throwable)
