/*
 * Contract for a component that exposes filtering: it creates a FilteringBarData for a given
 * fragment and id, provides its FilteringInfo, and publishes the current Selection as a StateFlow.
 */
package filtering;

import androidx.fragment.app.Fragment;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.filtering.FilteringPredicate;
import filterbar.FilteringBarData;
import kotlinx.coroutines.flow.StateFlow;

public interface FilterHost {
    public FilteringBarData createFilteringBar(Fragment owner, String id);

    public FilteringInfo getFilteringInfo();

    public StateFlow<FilteringPredicate.Selection> getStates();
}
