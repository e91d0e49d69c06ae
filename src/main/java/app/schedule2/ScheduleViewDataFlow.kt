/*
 * Turns each upstream list of timed schedule items into display rows: date headers, mapped session
 * rows and widget sections placed by session position. Items are grouped by start date, stage
 * names are looked up and localized, and favourite state is read per item. The result is stored on
 * the view model and then emitted.
 */
package app.schedule2

import app.util.DateComparisons
import app.util.FeatureUtils
import app.util.ServiceLocator
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView.WidgetItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import schedule.timed.TimedScheduleItem
import java.time.format.FormatStyle

internal class ScheduleViewDataFlow(
    private val upstream: Flow<List<TimedScheduleItem>>,
    private val viewModel: ScheduleListViewModel,
    private val items: List<WidgetCollectionCellLayoutData>?
) : Flow<List<ScheduleListViewData>> {

    override suspend fun collect(collector: FlowCollector<List<ScheduleListViewData>>) {
        upstream.collect {
            // Groups by start date and orders the groups with the date comparator; items without a
            // start date come first.
            val byDate = it.groupBy { item -> item.timeSlot.startDate }.toSortedMap(nullsFirst(FunctionComparator(ZonedDateTimeComparator.instance)))
            val result = ArrayList<ScheduleListViewData>()
            // Takes only the current stage list, once per upstream emission, and reuses it for
            // every item.
            val stages = viewModel.configRepository.fetchItems().first()

            var widgetCount = 0
            var headerIndex = 0

            // No layout data means no widgets; otherwise the cached section map is copied, so
            // removing placed entries leaves the cache intact.
            val widgetMap =
                if (items == null) {
                    LinkedHashMap<Int, List<WidgetItem>>()
                } else {
                    (viewModel.sectionCache
                        ?: (FeatureUtils.buildWidgetMap(items, viewModel.resourceProvider) as LinkedHashMap<Int, List<WidgetItem>>).also {
                            viewModel.sectionCache = it
                        }).toMutableMap().let(::LinkedHashMap)
                }

            byDate.forEach { (date, scheduleItems) ->
                // Widget sections are keyed by the number of session items placed before them
                val index = result.size - widgetCount - headerIndex
                // A widget due at this position goes before the date header; removing it prevents
                // placing it twice.
                widgetMap.get(index)?.let {
                    result += ScheduleListViewData.WidgetCollectionHolder(it)
                    ++widgetCount
                    widgetMap -= index
                }
                // Items with a null date get no header row.
                date?.let {
                    result += ScheduleListViewData.HeaderItem(DateComparisons.formatDate(it, null, FormatStyle.SHORT, zoneId = viewModel.timeZoneProvider.zoneId))
                    ++headerIndex
                }
                val mapped = scheduleItems
                    .map { item ->
                        val stageName = item.scheduleItem.stageId?.let {
                            stages.find { stage -> stage.id == it }?.name
                        }
                        val localizedStageName = if (stageName != null) {
                            ServiceLocator.localize(viewModel.localizer, stageName)
                        } else {
                            null
                        }
                        val localizedSessionName =
                            ServiceLocator.localize(viewModel.localizer, item.scheduleItem.name)
                        // The favourite ids are read again for each item.
                        val isFavourite =
                            viewModel.favouritesStore.getIds()
                                .contains(item.scheduleItem.id)
                        val imageName = item.scheduleItem.photos.firstOrNull()
                        ScheduleListViewData.ScheduleItem(
                            item.scheduleItem.id,
                            localizedSessionName,
                            item.timeSlot,
                            item.scheduleItem.stageId,
                            localizedStageName,
                            imageName,
                            isFavourite
                        )
                    }
                    .sortedWith(CaseInsensitiveNameComparator<ScheduleListViewData.ScheduleItem>())

                mapped.forEach {
                    // Same position check as for headers, done before each session row so a widget
                    // lands ahead of the item at its index.
                    val itemIndex = result.size - widgetCount - headerIndex
                    widgetMap.get(itemIndex)?.let {
                        result.add(ScheduleListViewData.WidgetCollectionHolder(it))
                        ++widgetCount
                        widgetMap -= itemIndex
                    }
                    result.add(it)
                }
            }

            // Widgets keyed beyond the number of session items are appended at the end, in map
            // order.
            widgetMap.values.forEach {
                result += ScheduleListViewData.WidgetCollectionHolder(it)
            }

            // Stored before emitting so the view model holds the same list the collector receives.
            viewModel.scheduleItems = result
            collector.emit(viewModel.scheduleItems)
        }
    }
}
