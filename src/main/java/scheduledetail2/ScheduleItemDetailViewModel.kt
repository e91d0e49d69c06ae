/*
 * Builds detail-screen data for one schedule item by combining the item's flow with the flow of
 * favourite ids. On each combined emission it fetches the item's detail and its optional stage
 * once, then wraps a single view item in DetailViewData. It also offers a translated default name,
 * exposes settings and resources, and holds widget state.
 */
package scheduledetail2

import androidx.lifecycle.ViewModel
import app.schedule.ScheduleItemRepository
import app.repository.detail.DetailRepository
import app.di.core
import app.localization.localized
import app.localization.translator
import app.resources.ResourceProvider
import app.resources.SettingsRepository
import app.text.toCharSequence
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import detail.DetailViewData
import event.stage.repository.InboxRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import schedule.ScheduleRepository
import schedule2.ScheduleItemViewDataFactory

class ScheduleItemDetailViewModel(
    private val repository: ScheduleItemRepository,
    private val eventRepository: DetailRepository,
    private val venueRepository: InboxRepository,
    private val favouritesRepository: ScheduleRepository,
    private val settingsRepository: SettingsRepository,
    private val formatter: ResourceProvider
) : ViewModel() {

    suspend fun getScheduleDetailItem(scheduleItemId: Long): Flow<DetailViewData> {
        // filterNotNull drops emissions while the item is missing, so nothing is produced until it
        // loads.
        val scheduleItem = repository.loadScheduleItem(scheduleItemId).filterNotNull()
        val favourites = favouritesRepository.observeIds()

        // combine emits only after both flows have emitted once, then reruns this block when
        // either changes; toggling a favourite, for example, rebuilds the data with a new
        // shouldBeInFavourite.
        return combine(scheduleItem, favourites) { item, ids ->
            val timeSlot = eventRepository.getDetail(item.id).first()
            // A null stageId leaves stage null and skips the fetch.
            val stage = item.stageId?.let {
                venueRepository.fetchItem(it).first()
            }

            val viewItem = ScheduleItemViewDataFactory.create(
                scheduleItem = item,
                scheduleConfig = timeSlot,
                stage = stage,
                shouldBeInFavourite = ids.contains(item.id)
            )

            val translator = core.translator
            // The photo is the first one, or null when the list is empty; the last argument is
            // always null here.
            DetailViewData(
                translator.localized(item.name),
                item.subtitle?.let { translator.localized(it) },
                item.description?.let { translator.localized(it) }?.toCharSequence(),
                item.photos.firstOrNull(),
                listOf(viewItem),
                null
            )
        }
    }

    /**
     * Reads only the first emission and returns null if it carries no item.
     */
    suspend fun getScheduleItemDefaultName(scheduleItemId: Long): String? =
        repository.loadScheduleItem(scheduleItemId).first()?.name?.let { core.translator.translate(it) }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<WidgetCollectionView.WidgetItem>

    /** The detail's widget collections, what their widgets show, and the widgets once resolved (DetailViewSetup). */
    val widgetCollectionConfiguration: SettingsRepository get() = settingsRepository
    val widgetContext: ResourceProvider get() = formatter
    /**
     * Starts null and stays null until a caller stores widgets here.
     */
    var cachedWidgets: List<Any>? = null
}
