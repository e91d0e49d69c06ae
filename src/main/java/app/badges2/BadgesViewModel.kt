/*
 * Turns each list of badges that the image source emits for a language into view data. Each entry
 * is marked as earned or not and carries the badge's loaded icon.
 */
package app.badges2

import androidx.lifecycle.ViewModel
import app.badges3.BadgeImageSource
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BadgesViewModel(
    private val repository: BadgeImageSource,
) : ViewModel() {

    suspend fun getBadges(languageCode: String): Flow<List<BadgeViewData>> {
        // The mapping is lazy. loadIcon runs for every badge each time the upstream flow emits a
        // list, and only while a collector is active.
        return repository.fetchBadges(languageCode)
            .map { badges ->
                badges.map { badge ->
                    BadgeViewData(
                        badge.id,
                        badge.title,
                        badge.description,
                        badge is Badge.EarnedBadge,
                        repository.loadIcon(badge)
                    )
                }
            }
    }
}
