/*
 * Pairs the HTTP client used for asset downloads with a sink for their errors.
 * LoggingErrorReporter passes each error to the logger's logError with a fixed message.
 */
package app.assets.download

import app.httpclient.HttpClient
import app.logging.Logger

/** What downloading the assets needs: the HTTP client, and where a failing asset is reported. */
interface ErrorReporter {
    val httpClient: HttpClient

    fun report(error: Throwable)
}

/** Reports a failing asset download to the log; the other assets are still downloaded. */
class LoggingErrorReporter(override val httpClient: HttpClient, private val logger: Logger) : ErrorReporter {
    override fun report(error: Throwable) = logger.logError("Asset download failed", error)
}
