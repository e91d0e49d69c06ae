/*
 * Contract for a tracker that logs a named event with parameter values and can be switched on or
 * off.
 */
package analytics.events;

import app.analytics.EventName;
import app.analytics.EventParameter;

import java.util.Map;

public interface EventTracker extends TrackingToggle {

  void track(EventName eventName, Map<EventParameter, String> parameters);
}
