/*
 * Fetches a remote badge list and keeps a local directory of badge images in step with it, running
 * both jobs in the injected coroutine context. fetchBadges joins a caller-given prefix with a
 * stored badges path, decodes the JSON reply, and turns each usable record into an earned or
 * unearned Badge. updateBadges can first prune stale image files, then download the images that
 * are not yet on disk. Fetch failures are logged and then rethrown.
 */
package app.badges3

import app.httpclient.HttpClient
import app.localstorage.LocalStorageUrlSubstitutor
import app.util.ServiceLocator
import com.allevan.pelvalia.badges.data.Badge
import com.allevan.pelvalia.badges.data.BadgesResponseData
import java.io.File
import java.net.URL
import java.time.Instant
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

internal class ConcreteBadgesApiService(
        @JvmField val client: HttpClient,
        private val json: Json,
        private val configStore: LocalStorageUrlSubstitutor,
        @JvmField val imagesDir: String,
        private val coroutineContext: CoroutineContext
) : BadgeRepository {
    private val logger get() = ServiceLocator.getLoggerFactory().getLogger()

    override suspend fun fetchBadges(badgesUrl: String): Flow<List<Badge>> = withContext(coroutineContext) {
        // If the stored badges path is null, a NoSuchElementException naming its key is logged and
        // thrown, and no request is made.
        val badgesBaseUrl = configStore.projectStorage.resolveStorage().badgesPath.get()
                ?: NoSuchElementException("Couldn't find value associated with key \"${configStore.projectStorage.resolveStorage().badgesPath.key}\"").let {
                    logFetchError(it)
                    throw it
                }
        // The URL is a plain concatenation with no separator added: prefix "a/" and path "b" give
        // "a/b".
        fetchJson(client = client,
                url = URL("$badgesUrl$badgesBaseUrl"),
                json = json,
                decoder = BadgesResponseData.serializer(),
                headers = null)
                .map { badges ->
                    badges.badges.filter { !it.image.isNullOrBlank() && !it.lockedImage.isNullOrBlank() }
                            .map {
                                // Records with a null or blank image or locked image were dropped
                                // just above, so the !! below cannot throw. Missing text fields
                                // become empty strings.
                                when {
                                    // earnedAt is parsed as an ISO-8601 instant into epoch millis,
                                    // and the current time is used when it is absent. A malformed
                                    // value throws inside map and reaches the catch below.
                                    it.earned -> {
                                        @Suppress("DEPRECATION")
                                        Badge.EarnedBadge(it.id,
                                                it.title ?: "",
                                                it.description ?: "",
                                                it.image!!,
                                                (it.earnedAt?.let { i -> Instant.parse(i) } ?: Instant.now()).toEpochMilli())
                                    }
                                    else -> {
                                        // An unearned badge shows its locked description and
                                        // image, and also carries the unlocked text and image.
                                        @Suppress("DEPRECATION")
                                        Badge.UnearnedBadge(it.id,
                                                it.title ?: "",
                                                it.lockedDescription ?: "",
                                                it.lockedImage!!,
                                                it.description ?: "",
                                                it.image!!)
                                    }
                                }
                            }
                }
                .catch {
                    // Logs any upstream failure, including parse errors from the mapping, and
                    // rethrows it so collectors still see it.
                    logFetchError(it)
                    throw it
                }
    }

    /**
     * The returned flow is cold, so nothing is deleted or downloaded until it is collected. If no
     * image is missing, it completes without emitting anything.
     */
    override suspend fun updateBadges(badges: List<Badge>, keepOnly: Boolean): Flow<List<Badge>> = withContext(coroutineContext) {
        flow {
            if (keepOnly) {
                // list() gives null when the directory is absent or unreadable; in that case
                // nothing is deleted.
                File(imagesDir).list()
                        ?.filter { name ->
                            val inputImages = badges.imageFileNames()
                            val inputFileNames = inputImages.map { it.afterLastSlash() }
                            !inputFileNames.contains(name)
                        }
                        ?.forEach {
                            try {
                                File("$imagesDir/$it").delete()
                            } catch (e: Throwable) {
                                logger.logError("Badge's image deletion went wrong", error = e)
                            }
                        }
            }

            // Download only the images that are not stored in the directory yet.
            val imageNames = File(imagesDir).list() ?: arrayOf<String>()
            // Matches by last path segment: "x/y/a.png" is skipped when "a.png" is on disk. The
            // listing is taken after pruning.
            badges.imageFileNames()
                    .filter { !imageNames.contains(it.afterLastSlash()) }
                    .forEach {
                        withContext(this@ConcreteBadgesApiService.coroutineContext) {
                            downloadImage(client, it, imagesDir)
                        }.collect {
                            // Emits the whole input list once for each value the download flow
                            // emits.
                            this@flow.emit(badges)
                        }
                    }
        }
    }

    /**
     * Flattens each badge's non-null imageNames list into one list, in badge order, keeping
     * duplicates.
     */
    fun List<Badge>.imageFileNames(): List<String> {
        return mapNotNull { it.imageNames() }.fold(mutableListOf<String>()) { file, list ->
            file.addAll(list)
            file
        }
    }

    private fun logFetchError(error: Throwable) {
        logger.logError("couldn't retrieve badges from Pelvalia", error = error)
    }
}
