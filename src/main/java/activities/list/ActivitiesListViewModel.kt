package activities.list

import activities.ActivityItem

/** The activities list's view model, under the name its rows' flows take it by. */
typealias ActivitiesListViewModel = WidgetCollectionViewModel

/** The cards by their order as [orderComparator] compares it (SortKeyComparator). */
class ActivityItemComparator(orderComparator: Comparator<in Int?>) : Comparator<ActivityItem> by SortKeyComparator<ActivityItem>(orderComparator)
