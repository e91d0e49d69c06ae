/*
 * A FilterHost that also publishes FilterSelectorData updates through a StateFlow.
 */
package filtering;

import app.filter.FilterSelectorData;
import kotlinx.coroutines.flow.StateFlow;

public interface UpdatableFilterHost
extends FilterHost {
    public StateFlow<FilterSelectorData> getUpdates();
}
