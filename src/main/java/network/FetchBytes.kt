package network

import app.httpclient.HttpClient
import app.httpclient.UrlRequest
import kotlinx.coroutines.flow.Flow

/** The response body of [request], with the client's default timeout. */
fun HttpClient.fetchBytes(request: UrlRequest): Flow<ByteArray> = fetchBytes(request, null)
