package recipe;

import app.event.EventConfigHolder;

/** The event configuration holder under the name the event module binds it by. */
public final class EventConfigurationHolder extends EventConfigHolder {
}
