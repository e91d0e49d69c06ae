/*
 * Searches the view model's data source with the selected filter's value and collects the result
 * through an ActivityItemsFlow, which turns each result list into activity items for the given
 * collector.
 */
package activities.list

import activities.ActivityItem
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import com.allevan.lorroren.filtering.FilteringPredicate
import kotlinx.coroutines.flow.FlowCollector

class ActivityItemsFlatMap(private val viewModel: ActivitiesListViewModel,
                           private val activityItems: List<WidgetCollectionCellLayoutData>?) {

  suspend fun transform(
      collector: FlowCollector<List<ActivityItem>>, filter: FilteringPredicate.Selection?) {
    // A null selection passes a null predicate to searchItems.
    val filteringPredicate = filter?.value
    val q = viewModel.dataSource.searchItems(filteringPredicate)
    val filowColector = ActivityItemsFlow(collector, activityItems, viewModel)
    q.collect(filowColector)
  }
}
