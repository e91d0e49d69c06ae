package app.util

import app.httpclient.HttpClient
import app.httpclient.fetchContent
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.Flow

/** Downloads the URL into the directory through the client (HttpClient.fetchContent). */
fun downloadFile(client: HttpClient, url: URL, directory: File, timeout: Duration?): Flow<File?> =
    client.fetchContent(url, directory, timeout)
