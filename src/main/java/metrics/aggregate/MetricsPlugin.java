/*
 * Contract for metrics services: initialize and start with a Context, then track events.
 */
package metrics.aggregate;

import android.content.Context;

import events.MetricsEvent;

public interface MetricsPlugin {
    void initialize(Context context);

    void start(Context context);

    void track(MetricsEvent metricsEvent);
}
