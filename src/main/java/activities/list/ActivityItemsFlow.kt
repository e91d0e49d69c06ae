/*
 * Turns each list of content activities into sorted card items, inserts the widget collections at
 * their section positions, and emits the combined list downstream. The widget map is built on
 * first use and cached on the view model for later emissions.
 */
package activities.list

import activities.ActivityItem
import app.util.FeatureUtils
import app.util.localize
import com.allevan.event.activity.content.ContentActivity
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.coroutines.flow.FlowCollector

class ActivityItemsFlow(private val collector: FlowCollector<List<ActivityItem>>, private val activityItems: List<WidgetCollectionCellLayoutData>?, private val viewModel: ActivitiesListViewModel): FlowCollector<List<ContentActivity>> {

    override suspend fun emit(value: List<ContentActivity>) {
        val ff = viewModel.featureFlags
        // Names and subtitles are localized through the feature flags, and only the first photo is
        // kept.
        val cardItems = value.map { activity ->
            ActivityItem.CardItem(activity.id, ff.localize(activity.name), activity.subtitle?.let { ff.localize(it) }, activity.photos.firstOrNull(), activity.order)
        }

        val tieBreakComparator = LocaleTieBreakComparator(ActivityItemComparator(nullsFirst(naturalOrder())), viewModel)
        val items: MutableList<ActivityItem> = cardItems.sortedWith(tieBreakComparator).toMutableList()

        // Insert the widget collections at their section positions, shifted by the widgets already added.
        if (items.isNotEmpty() && activityItems != null) {
            val widgetsBySection = viewModel.widgetsBySection
                ?: FeatureUtils.buildWidgetMap(activityItems, viewModel.navigator).also { viewModel.widgetsBySection = it }
            var added = 0
            widgetsBySection.forEach {
                // Keys are positions in the card list, so sections 2 and 5 land at indices 2 and 6
                // once the first widget is in.
                val index = it.key + added
                val widget = ActivityItem.WidgetCollectionItem(it.value)
                if (items.size > index) {
                    items.add(index, widget)
                } else {
                    items.add(widget)
                }
                added++
            }
        }

        // An empty result is emitted as an empty list, with no widgets.
        collector.emit(items)
    }
}
