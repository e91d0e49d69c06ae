package network

import app.httpclient.HttpClient
import app.httpclient.UrlRequest
import java.time.Duration
import kotlinx.coroutines.flow.Flow

/** HttpClient.fetchBytes with its timeout left out, as the Kotlin callers make the call. */
fun HttpClient.fetchBytes(request: UrlRequest, timeout: Duration? = null): Flow<ByteArray?> = fetchBytes(request, timeout)
