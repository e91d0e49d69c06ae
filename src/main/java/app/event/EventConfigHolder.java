/*
 * Shares the current EventConfiguration through a MutableStateFlow whose initial value is null.
 */
package app.event;

import com.allevan.event.recipe.EventConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class EventConfigHolder {
  public final MutableStateFlow<EventConfiguration> eventConfig = StateFlowKt.MutableStateFlow(null);
}
