/*
 * Fetches OTA content listings and archive files over HTTP through the injected client.
 * getContents decodes a JSON list with the injected Json instance and drops entries that lack a
 * bundle version. getArchiveFile takes the content's URL and downloads it with a value that
 * urlBuilder builds from the content name. It wraps non-OTA failures in OTAError and logs success
 * or failure before passing the result or error on.
 */
package ota.repository

import app.httpclient.HttpClient
import app.httpclient.fetchContent
import app.httpclient.fetchJson
import app.logging.Logger
import app.logging.logError
import app.logging.logInfo
import app.url.UrlBuilder
import com.allevan.core.content.ota.OTAContent
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ota.error.OTAError

/**
 * [RemoteOTARepository] class is responsible for fetching OTA Content from remote URLs.
 */
class RemoteOTARepository(
    private val api: HttpClient,
    private val urlBuilder: UrlBuilder,
    private val dispatcher: Json,
    private val logger: Logger
) : OTARepository {

    override fun getContents(contentsUrl: String, connectionTimeout: Duration?): Flow<List<OTAContent>> {
        return api.fetchJson<List<OTAContent>>(
            url = URL(contentsUrl),
            loader = dispatcher,
            deserializer = ListSerializer(OTAContent.serializer()),
            connectionTimeout = connectionTimeout
        ).getContentWithValidBundleID()
    }

    override fun getArchiveFile(otaContent: OTAContent, connectionTimeout: Duration?): Flow<File> {
        return flow {
            // A null contentUrl fails the flow with MissingUrlError before any request is made.
            emit(otaContent.contentUrl ?: throw OTAError.MissingUrlError(otaContent))
        }.flatMapMerge { url ->
            api.fetchContent(URL(url), urlBuilder.build(otaContent.name), connectionTimeout)
        }.catch { error ->
            when (error) {
                is OTAError -> throw error
                else -> throw OTAError.UnexpectedError(error)
            }
        }.onEach {
            // Runs once for each file the download emits, after the error wrapping, so it only
            // logs on successful emissions.
            logger.logInfo("Success download OTA Content: $otaContent")
        }.catch { error ->
            logger.logError("Failed to download OTA Content: $otaContent", t = error)
            // Rethrowing after logging keeps the failure visible to the collector, and download
            // errors reaching here have already been wrapped as OTAError by the earlier catch.
            throw error
        }
    }

    /**
     * For a list of three entries where one has a null bundleVersion, two are emitted, and an
     * empty list passes through as empty.
     */
    private fun Flow<List<OTAContent>>.getContentWithValidBundleID(): Flow<List<OTAContent>> =
        object : Flow<List<OTAContent>> {
            override suspend fun collect(collector: FlowCollector<List<OTAContent>>) {
                this@getContentWithValidBundleID.collect { contents ->
                    collector.emit(contents.filter { it.bundleVersion != null })
                }
            }
        }
}
