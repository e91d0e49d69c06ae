/*
 * Adapts the badges API service to the app's HTTP client, storage and logging. fetchJson forwards
 * a GET of one JSON value to the client's fetchJson, imported under another name. downloadImage
 * runs an ImageDownloadCoroutine for the URL in the caller's own context, to which
 * EmptyCoroutineContext adds nothing. resolveStorage wraps a project scope in a new AppStorage at
 * each call. afterLastSlash keeps a URL's file name: img/icons/a.png gives a.png.
 */
package app.badges3

import app.httpclient.HttpClient
import app.httpclient.fetchJson as fetchJsonValue
import app.localstorage.ProjectScope
import app.logging.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import storage.AppStorage
import java.io.File
import java.net.URL
import kotlin.coroutines.EmptyCoroutineContext

/** The badges API's GET of one JSON value (the API takes no headers of its own). */
internal fun <T> fetchJson(client: HttpClient, url: URL, json: Json, decoder: KSerializer<T>, headers: Map<String, String>?): Flow<T> =
    client.fetchJsonValue(url, json, decoder)

/** Downloads one badge image (a scheme-relative URL) into the images folder (ImageDownloadCoroutine). */
@Suppress("UNCHECKED_CAST")
internal suspend fun ConcreteBadgesApiService.downloadImage(client: HttpClient, url: String, imagesDir: String): Flow<File> =
    withContext(EmptyCoroutineContext, ImageDownloadCoroutine(this, url, null) as suspend CoroutineScope.() -> Flow<File>)

/** The project's Pelvalia scope, where the attendee's badges path is stored. */
internal fun ProjectScope.resolveStorage(): AppStorage = AppStorage(this)

/**
 * Sends the message and the error to the logger's log call at LogLevel.ERROR.
 */
internal fun logging.Logger.logError(message: String, error: Throwable) = log(LogLevel.ERROR, message, null, error)

/** The file name an image URL is kept under: what follows its last slash. */
internal fun String.afterLastSlash(): String = app.util.BundleUtils.afterLastSlash(this)
