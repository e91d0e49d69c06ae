/*
 * Builds detail-screen data for one activity by combining the activity, its timed schedule items
 * and a set of item ids, rebuilding text, first photo and time-sorted rows on every emission. Rows
 * get their stage from the inbox repository. Widget lists are cached per instance.
 */
package app.activity.detail

import androidx.lifecycle.ViewModel
import app.repository.items.ItemRepository
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import detail.DetailViewData
import event.stage.repository.InboxRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import androidx.fragment.app.m0_2
import localization.Localizer
import schedule.factory.ScheduleItemFactory
import schedule.repository.ScheduleRepository
import schedule.timed.TimedScheduleItem
import settings.ResourceProvider
import settings.SettingsRepository
import text.Translator
import text.defaultLanguage
import text.localized
import text.toFormattedText

class ActivityDetailViewModel(
    private val activityRepository: ScheduleRepository,
    private val favoritesRepository: ItemRepository,
    private val reminderRepository: InboxRepository,
    private val localizer: Localizer,
    private val dispatchers: AudioPlayerDispatchersProvider,
    private val settingsRepository: SettingsRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    lateinit var widgetItems: List<WidgetCollectionView.WidgetItem>

    /**
     * Null until the first widgetsFor call; afterwards it is returned for any key, as the key is
     * not stored.
     */
    private var cachedWidgets: List<Any>? = null

    /** The widgets of the content's widget collection [key] that show something, resolved once. */
    fun widgetsFor(key: String): List<Any> = cachedWidgets
        ?: m0_2.s(settingsRepository.findInstance(key)?.widgets ?: emptyList<Any>(), resourceProvider).also { cachedWidgets = it }

    /**
     * Each TimedScheduleItem is destructured into item and slot; the stage is the flow's first
     * value, or null when there is no stage id or the flow ends empty.
     */
    private suspend fun buildItems(
        items: List<TimedScheduleItem>,
        favoriteItemIds: Set<Long>
    ): List<schedule2.ScheduleItemViewData> = items
        .sortedBy { it.timeSlot.start }
        .map { (scheduleItem, timeSlot) ->
            val stage = scheduleItem.stageId
                ?.let { reminderRepository.fetchItem(it) }
                ?.firstOrNull()
            // Flagged only when the item's id, say 12, is in the id set.
            val showPlayingIndicator = scheduleItem.itemId in favoriteItemIds

            ScheduleItemFactory.createItem(
                timedScheduleItem = scheduleItem,
                timeSlot = timeSlot,
                stage = stage,
                isFavorite = showPlayingIndicator
            )
        }

    /**
     * combine emits once all three flows have emitted, then again on any emission; null activities
     * are dropped first, so nothing appears until one arrives.
     */
    suspend fun getActivity(activityId: Long): Flow<DetailViewData> {
        val activityFlow = activityRepository.loadItemsAt(activityId).filterNotNull()
        val favoriteItemsFlow = favoritesRepository.getItemsByTimestamp(activityId)
        val liveDataFlow = dispatchers.observeIds()

        return combine(activityFlow, favoriteItemsFlow, liveDataFlow) { activity, items, ids ->
            val builtItems = buildItems(items, ids)
            val name = localizer.localized(activity.name)
            val subtitle = activity.subtitle?.let { localizer.localized(it) }
            val description = activity.description?.let { toFormattedText(localizer.localized(it)) }
            val photos = activity.photos.firstOrNull()

            // Key derived from the id: id 7 gives activity_7_detail_primary.
            DetailViewData(name, subtitle, description, photos, builtItems, "activity_${activity.id}_detail_primary")
        }
    }

    /**
     * Only the first emission counts: a null value or empty flow gives null, and the name is
     * translated for the default language, not localized.
     */
    suspend fun getActivityDefaultName(activityId: Long): String? {
        return activityRepository.loadItemsAt(activityId)
            .firstOrNull()
            ?.name
            ?.let { Translator.forLanguage(defaultLanguage()).translate(it) }
    }
}
