/*
 * Holds the current widget collection configuration in a state flow that stays null until a value
 * is set.
 */
package app.widgetcollection3;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class WidgetCollectionState {
    public final MutableStateFlow<WidgetCollectionConfiguration> configuration = StateFlowKt.MutableStateFlow(null);
}
