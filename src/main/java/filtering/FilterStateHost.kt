/*
 * Keeps one mutable FilteringState per screen and publishes two StateFlows from it: the resolved
 * predicate as a Selection, and the selector sheet's data. Taps toggle the state's own option
 * objects, and every change goes through changed, which recomputes both flows, so the bar, sheet
 * and screen follow the same state.
 */
package filtering

import androidx.fragment.app.Fragment
import app.filter.FilterSelectorData
import app.util.ServiceLocator
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.filtering.FilteringPredicate
import filter.selector.FilterOptionTapEventAnalytics
import filter.selector.FilterSelector
import filterbar.FilteringBarData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import metrics.aggregate.MetricsPlugin

/**
 * The filter host of one list or map screen: the working state of the screen's filtering (none
 * when the screen's layout has none), what it lets through, the bar of its filters and what the
 * selector sheet shows of them. A tap on an option toggles it and is tracked; clear unchecks the
 * options of the filters the sheet shows.
 */
class FilterStateHost(filteringInfo: FilteringInfo?) : UpdatableFilterHost {
    /**
     * Null when the screen has no filtering: then there is no bar, the sheet data is empty, the
     * selection holds null and changed returns at once.
     */
    private val state: FilteringState? = filteringInfo?.let { FilteringState(it) }
    /**
     * Resolved once here from the state's predicate, and afterwards only by changed.
     */
    private val selection = MutableStateFlow(FilteringPredicate.Selection(state?.let { resolve(it, it.predicate) }))
    private val selectorData = MutableStateFlow(selectorData(null))

    override fun getFilteringInfo(): FilteringInfo? = state?.let { FilteringInfo(it) }

    override fun getStates(): StateFlow<FilteringPredicate.Selection> = selection


    override fun getUpdates(): StateFlow<FilterSelectorData> = selectorData

    /** One button per filter, in the filters' order; null when there is no filter to show. */
    override fun createFilteringBar(owner: androidx.fragment.app.Fragment, id: String?): FilteringBarData? {
        // Sorted by each filter's order, so a button's index follows that order rather than the
        // map's.
        val filters = state?.filters?.entries?.sortedBy { it.value.order } ?: return null
        if (filters.isEmpty()) return null
        return FilteringBarData(filters.mapIndexed { index, (filterId, filter) ->
            val checkBox = filter as FilteringState.Filter.CheckBox
            // Filters are taken to be CheckBoxes, another kind failing the cast; the last flag
            // tells whether the filter's predicate is set, and the tap opens the sheet for this
            // filter alone.
            FilteringBarData.Filter(filterId, index, checkBox.label, true, checkBox.predicate != null) {
                openSelector(owner, listOf(filterId), id)
            }
        })
    }

    /** Lays the selector sheet of these filters over the owner's screen; back closes it. */
    fun openSelector(owner: Fragment, ids: List<String>, screenName: String?) {
        // Rebuilt first with this screen name, so taps in the new sheet are tracked under it.
        selectorData.value = selectorData(screenName)
        // Added over android.R.id.content in the activity's fragment manager, not the owner's
        // child one, and put on the back stack under the selector's tag.
        owner.requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FilterSelector(this, ids))
            .addToBackStack(FilterSelector.TAG)
            .commit()
    }

    private fun selectorData(screenName: String?): FilterSelectorData {
        val filters = state?.filters ?: emptyMap()
        // A new clear callback each time, so that the flow sees new data even where only the
        // checked options differ (options compare by filter and label).
        return FilterSelectorData(filters.mapValues { (filterId, filter) ->
            val checkBox = filter as FilteringState.Filter.CheckBox
            // Each filter becomes its title followed by one option item per option, in the
            // options' own order.
            listOf(FilterSelectorData.FilterSelectorItem.Title(checkBox.label)) + checkBox.options.map { option ->
                FilterSelectorData.FilterSelectorItem.Option(filterId, option.label, option.checked) {
                    // Flips the option object inside the state itself, so the predicate resolved
                    // by changed and the next selector data both see it.
                    option.checked = !option.checked
                    ServiceLocator.get<MetricsPlugin>().track(
                        FilterOptionTapEventAnalytics(option.label, checkBox.label, filterId, screenName)
                    )
                    changed(screenName)
                }
            }
        }) { ids: List<String> ->
            ids.forEach { id -> (filters[id] as? FilteringState.Filter.CheckBox)?.options?.forEach { it.checked = false } }
            // One recompute after all named filters are cleared; ids the state lacks or that are
            // not CheckBoxes are skipped.
            changed(screenName)
        }
    }

    private fun changed(screenName: String?) {
        val state = state ?: return
        selection.value = FilteringPredicate.Selection(resolve(state, state.predicate))
        selectorData.value = selectorData(screenName)
    }

    companion object {
        /**
         * The predicate with each FILTER replaced by what is chosen in that filter. Null stands for
         * "every item": a filter with nothing chosen, or one the state does not hold, narrows nothing.
         */
        @JvmStatic
        fun resolve(state: FilteringState, predicate: FilteringPredicate): FilteringPredicate? = when (predicate) {
            is FilteringPredicate.Tag -> predicate
            is FilteringPredicate.Filter -> state.filters[predicate.id]?.predicate?.let { resolve(state, it) }
            is FilteringPredicate.Logic -> {
                // Both sides resolve first; a filter's chosen predicate is resolved too, so it may
                // itself name filters.
                val lhs = resolve(state, predicate.lhs)
                val rhs = resolve(state, predicate.rhs)
                when {
                    // A null side allows everything: with AND the other side alone remains, with
                    // any other operator the whole allows everything. So A AND an unset filter
                    // gives A, while another operator gives null.
                    lhs == null -> if (predicate.operator == FilteringPredicate.Operator.AND) rhs else null
                    rhs == null -> if (predicate.operator == FilteringPredicate.Operator.AND) lhs else null
                    else -> FilteringPredicate.Logic(lhs, predicate.operator, rhs)
                }
            }
        }
    }
}
