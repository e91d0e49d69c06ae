package app.widgetcollection3;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import state.ObservableState;
import state.ObservableStates;

public final class WidgetCollectionState {
    /**
     * Created holding null, so readers may see no configuration yet.
     */
    public final ObservableState<WidgetCollectionConfiguration> configuration = ObservableStates.create(null);
}
