package filtering;

import app.filter.FilterSelectorData;
import jl.r0_2;

/**
 * A FilterHost that also exposes FilterSelectorData updates.
 */
public interface UpdatableFilterHost
extends FilterHost {
    public r0_2<FilterSelectorData> getUpdates();
}
