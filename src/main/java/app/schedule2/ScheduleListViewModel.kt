/*
 * Holds the schedule screen's dependencies and shared state. Filter state and the filterEnabled
 * flag together drive a repository query by name. ScheduleViewDataFlow reads the repositories and
 * sectionCache from here, then writes its built list back into scheduleItems.
 */
package app.schedule2

import androidx.lifecycle.ViewModel
import app.event.EventConfigHolder
import app.repository.items.ItemRepository
import app.timezone.ZoneProvider
import app.resources.ResourceProvider
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView.WidgetItem
import image.download.ImageService
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import localization.Localizer
import event.stage.repository.InboxRepository
import filtering.FilterHost
import schedule.ScheduleRepository
import schedule.timed.TimedScheduleItem

class ScheduleListViewModel(
    val scheduleRepository: ItemRepository,
    val configRepository: InboxRepository,
    val favouritesStore: ScheduleRepository,
    val localizer: Localizer,
    val filterStates: FilterHost,
    val reminderRepository: ImageService,
    val eventSettings: EventConfigHolder,
    val timeZoneProvider: ZoneProvider,
    val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * Widget sections keyed by session-item position, filled by ScheduleViewDataFlow on its first
     * build with layout data and reused after that.
     */
    internal var sectionCache: LinkedHashMap<Int, List<WidgetItem>>? = null
    @JvmField val filterEnabled = MutableStateFlow(false)
    internal val selectedDate = MutableStateFlow<ZonedDateTime?>(null)

    fun getScheduleItems(): Flow<List<TimedScheduleItem>> {
        // When filterEnabled is true the selection is dropped, so the query runs with a null
        // string; otherwise the current selection's query string is used.
        val predicate: Flow<FilteringPredicate.Selection?> = filterStates.states.combine(filterEnabled) { actualPredicate, enabled ->
            if (enabled) null else actualPredicate
        }
        // flatMapLatest cancels the previous query each time the predicate changes, so only the
        // newest result list reaches collectors.
        return predicate.flatMapLatest { filters ->
            scheduleRepository.getItemsByName(filters?.queryString())
        }
    }

    /**
     * The most recent list emitted by ScheduleViewDataFlow.
     */
    @JvmField internal var scheduleItems: List<ScheduleListViewData> = emptyList()

    fun filterByFavourites(
        list: List<TimedScheduleItem>,
        favourites: Set<Long>,
        trigger: Boolean
    ): List<TimedScheduleItem> 
        = list.filter {
            // Keeps every item when trigger is false; with favourites {1, 3} and item ids 1, 2, 3
            // it keeps 1 and 3.
            if (trigger) 
                favourites.contains(it.scheduleItem.id) 
            else 
                true
        }
}
