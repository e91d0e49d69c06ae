package app.widgetcollection3;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import state.ObservableStates;

public class WidgetCollectionState {
    /**
     * Created holding null, so readers may see no configuration yet.
     */
    public final MutableStateFlow<WidgetCollectionConfiguration> configuration = ObservableStates.create(null);
}
