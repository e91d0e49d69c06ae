/*
 * Runs each UrlRequest as an OkHttp call inside a cold flow and either reads the whole response
 * body into a byte array or streams it into a file in a given directory. Both public methods turn
 * the converted Request into a one-element flow and pass it through fetchData, which runs the
 * call. A body handler then rejects non-2xx codes with StatusCodeException. Any other error is
 * rewrapped as NetworkException, and downloads also delete their temp file on failure. Nothing
 * runs until the flow is collected.
 */
package app.httpclient

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

/**
 * Http client based on OkHttp. Executes http requests as flows with optional timeout.
 */
class OkHttpClientImpl(private val client: OkHttpClient) : HttpClient {

    override fun fetchBytes(
        request: UrlRequest,
        timeout: Duration?
    ): Flow<ByteArray?> {
        return flow {
            // Conversion runs inside the flow builder, so converter errors reach the catch below
            // and come out as NetworkException.
            val okhttpRequest = RequestConverter().convert(request)
            emit(okhttpRequest)
        }
            .fetchData(timeout)
            .getBytesFromResponse()
            .catch { error ->
                if (error is HttpException) {
                    // HttpException subtypes pass through unchanged, so status errors are not
                    // wrapped twice.
                    throw error
                } else {
                    throw HttpException.NetworkException(error)
                }
            }
    }

    override fun downloadFile(
        request: UrlRequest,
        directory: File,
        timeout: Duration?
    ): Flow<File?> {
        // file name is the last path segment of the url without its query
        var url = request.url.toString()
        val queryStart = url.indexOf('?')
        if (queryStart > 0) {
            url = url.substring(0, queryStart)
        }
        val nameStart = url.lastIndexOf('/') + 1
        val fileName = if (!url.endsWith("/") && nameStart > 0) {
            url.substring(nameStart)
        } else {
            "downloadFile"
        }

        val file = File(directory, fileName)
        // The body is written to "<name>_temp" first, so the target name only appears after a
        // complete copy.
        val tmpFile = File(directory, "${fileName}_temp")

        return flow { emit(RequestConverter().convert(request)) }
            .fetchData(timeout)
            .writeToFile(tmpFile, file)
            .catch { error ->
                if (error is HttpException) {
                    throw error
                } else {
                    throw HttpException.NetworkException(error)
                }
            }
            .catch { error ->
                tmpFile.delete()
                // This catch runs after the wrapping one, so it deletes the partial temp file and
                // rethrows the already wrapped error.
                throw error
            }
    }

    // this method clones client with custom timeout and executes each request
    private fun Flow<Request>.fetchData(timeout: Duration?): Flow<Response> {
        // clientWithTimeout is evaluated per request, so a non-null timeout builds a new client
        // for each call.
        return map { request ->
            FirebasePerfOkHttpClient.execute(clientWithTimeout(timeout).newCall(request))
        }
    }

    private fun Flow<Response>.getBytesFromResponse(): Flow<ByteArray> {
        return map { response ->
            val body = response.body
            val code = response.code
            if (code !in 200..299) {
                body?.close()
                throw HttpException.StatusCodeException(response.code)
            }
            val contentLength = body!!.contentLength()
            // A byte array cannot hold more than Int.MAX_VALUE bytes, so larger declared lengths
            // are refused before reading.
            if (contentLength > Int.MAX_VALUE) {
                throw IOException("Cannot buffer entire body for content length: $contentLength")
            }
            val bytes = body.source().use { it.readByteArray() }
            // A length of -1 means unknown, so it is only checked against the bytes read when the
            // server declared it.
            if (contentLength != -1L && contentLength != bytes.size.toLong()) {
                throw IOException("Content-Length ($contentLength) and stream length (${bytes.size}) disagree")
            }
            body.close()
            bytes
        }
    }

    private fun Flow<Response>.writeToFile(tmpFile: File, toFile: File): Flow<File> {
        return map { response ->
            val body = response.body
            val code = response.code
            if (code !in 200..299) {
                body?.close()
                throw HttpException.StatusCodeException(response.code)
            }
            tmpFile.parentFile?.mkdirs()
            tmpFile.createNewFile()
            val sink = tmpFile.outputStream().sink().buffer()
            val source = body!!.source()

            try {
                // Each read moves up to DEFAULT_BUFFER_SIZE bytes into the sink's buffer, and
                // emitCompleteSegments writes out full segments. The close in finally flushes the
                // rest.
                while (source.read(sink.buffer, DEFAULT_BUFFER_SIZE.toLong()) != -1L) {
                    sink.emitCompleteSegments()
                }
            } finally {
                sink.close()
                body.close()
            }
            tmpFile.renameTo(toFile)
            toFile
        }
    }

    private fun clientWithTimeout(timeout: Duration?): OkHttpClient {
        if (timeout != null) {
            return client.newBuilder()
                .apply {
                    // callTimeout limits the whole call, including reading the body, and the copy
                    // keeps the base client's other settings.
                    callTimeout(timeout)
                }
                .build()
        } else {
            return client
        }
    }
}
