package app.util

import app.httpclient.HttpClient
import app.httpclient.UrlRequest
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.Flow

/** Downloads the URL with a GET into the directory, under the last segment of its path. */
fun downloadFile(client: HttpClient, url: URL, directory: File, timeout: Duration?): Flow<File?> =
    client.downloadFile(UrlRequest.UrlRequestBuilder().url(url).build(), directory, timeout)
