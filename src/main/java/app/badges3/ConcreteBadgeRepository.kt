/*
 * Joins a remote badge source, api, and a local store into one flow that runs on the given
 * coroutine context. The store is read first and written with each fresh answer, so the next
 * collection starts from that answer. Images are then fetched through updateBadges, and each list
 * that flow emits is passed on.
 */
package app.badges3

import android.graphics.drawable.Drawable
import app.util.ServiceLocator
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * The attendee's badges: those kept from the last time first, then those the badges API answers,
 * which are kept in their place; then again as their images reach the disk ([basePath]). When the API
 * fails, the kept badges stand; with none kept, the failure reaches the screen.
 */
class ConcreteBadgeRepository(
    private val api: BadgeRepository,
    private val store: BadgeStore,
    private val coroutineContext: CoroutineContext,
    private val basePath: String,
) : BadgeImageSource {

    override suspend fun fetchBadges(url: String): Flow<List<Badge>> = flow {
        // A null store counts as empty: nothing is kept and nothing is emitted.
        val kept = store.badges.orEmpty()
        if (kept.isNotEmpty()) emit(kept)
        val fetched = try {
            // Only the API flow's first value is taken; first cancels the rest of that flow.
            api.fetchBadges(url).first()
        } catch (e: Throwable) {
            // The HTTP client's failures are Throwables (HttpException), not Exceptions.
            if (kept.isEmpty() || e is CancellationException) throw e
            // Ends the flow normally, without storing anything or fetching images.
            return@flow
        }
        // Stored before it is emitted, so the kept list is current even if the collector stops at
        // this value.
        store.setBadges(fetched)
        emit(fetched)
        // Creates the images folder and any missing parents before the images are downloaded.
        File(basePath).mkdirs()
        try {
            api.updateBadges(fetched, true).collect { emit(it) }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // A failed image download ends the flow after the badges themselves were emitted, so
            // the screen keeps them; the failure is only logged.
            ServiceLocator.getLoggerFactory().getLogger().logError("Badge images could not be downloaded", e)
        }
    }.flowOn(coroutineContext)

    /**
     * Icons come from the store, not from the API.
     */
    override fun loadIcon(badge: Badge): Drawable? = store.loadIcon(badge)
}
