/*
 * Layers JSON and file downloads on HttpClient. fetchDecoded drops null byte chunks from
 * fetchBytes, turns them into strings, decodes JSON values and maps errors; fetchJson wraps a URL
 * in a GET request for it; fetchContent downloads into the target's folder and renames the result
 * onto the target path.
 */
package app.httpclient

import java.io.File
import java.io.IOException
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Fetches the request and decodes its body as one JSON value of the serializer's type. A status or
 * network failure stays the HttpException the client raised; any other failure, such as a body
 * that does not decode, becomes a JsonConversionException (MapJsonErrorContinuation).
 */
fun <T> HttpClient.fetchDecoded(
    request: UrlRequest,
    json: Json,
    serializer: KSerializer<T>,
    timeout: Duration? = null
): Flow<T> {
    @Suppress("UNCHECKED_CAST")
    val mapError = MapJsonErrorContinuation(null) as suspend FlowCollector<T>.(Throwable) -> Unit
    // catch sits after decoding, so it sees both fetch and decode failures.
    return JsonObjectFlow(BytesToStringFlow(fetchBytes(request, timeout).filterNotNull()), json, serializer)
        .catch(mapError)
}

/** Fetches the URL with a GET and decodes its body as fetchDecoded does. */
fun <T> HttpClient.fetchJson(
    url: URL,
    loader: Json,
    deserializer: KSerializer<T>,
    connectionTimeout: Duration? = null
): Flow<T> = fetchDecoded(UrlRequest.UrlRequestBuilder().url(url).build(), loader, deserializer, connectionTimeout)

/**
 * Downloads the URL with a GET into the file: downloadFile writes it into the file's folder under
 * the last segment of the URL's path, and it is then moved to the file.
 */
fun HttpClient.fetchContent(url: URL, file: File, timeout: Duration? = null): Flow<File> =
    downloadFile(UrlRequest.UrlRequestBuilder().url(url).build(), file.absoluteFile.parentFile, timeout)
        .filterNotNull()
        .map { downloaded ->
            if (downloaded.absoluteFile != file.absoluteFile && !downloaded.renameTo(file)) {
                // renameTo returns false rather than throwing, so its failure becomes an
                // IOException here. A URL path ending in b.json with target x.json is saved as
                // b.json in the same folder, then renamed to x.json.
                throw IOException("Cannot move $downloaded to $file")
            }
            file
        }
