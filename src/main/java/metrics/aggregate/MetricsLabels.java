/*
 * A session store that keeps event-parameter labels in a map that preserves insertion order.
 */
package metrics.aggregate;

import app.analytics.EventParameter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MetricsLabels implements SessionStore {
    public final Map<EventParameter, String> labels = new LinkedHashMap();
}
