/*
 * Adds only a getter that returns the inherited eventConfig flow itself, so a value set through
 * either name is seen through both.
 */
package recipe;

import app.event.EventConfigHolder;

import com.allevan.event.recipe.EventConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;

/** The event configuration holder under the name the event module binds it by. */
public final class EventConfigurationHolder extends EventConfigHolder {
    /** The event's configuration (eventConfig), under the name the reminder settings read it by. */
    public MutableStateFlow<EventConfiguration> getEventConfiguration() {
        return eventConfig;
    }
}
