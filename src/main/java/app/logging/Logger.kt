/*
 * Adds default convenience methods over the four-argument log call: the tag form, error, e,
 * logError and warn all end in that one call, with a null tag or throwable wherever the caller
 * passes none.
 */
package app.logging

/**
 * Writes log lines. The other names a logger is given under (logging.Logger, qh.Logger, and the
 * root's qh.PreferenceStore) are interfaces this one extends.
 */
interface Logger : qh.Logger, qh.PreferenceStore {
    fun log(level: LogLevel, message: String, tag: String? = null) {
        log(level, message, tag, null)
    }

    fun error(message: String, throwable: Throwable? = null) {
        log(LogLevel.ERROR, message, null, throwable)
    }

    fun e(message: String, throwable: Throwable? = null) = error(message, throwable)

    fun logError(message: String, error: Throwable? = null) {
        log(LogLevel.ERROR, message, null, error)
    }

    fun warn(message: String) {
        log(LogLevel.WARN, message, null, null)
    }
}
