package app.analytics;

import analytics.events.EventTracker;

import navigation.NavigationEvent;

/**
 * An event that reports itself to each tracker the metrics plugin has.
 */
public interface AnalyticsListener extends NavigationEvent {

    /**
     * Receives each event to be tracked.
     */
    void trackEvent(EventTracker eventTracker);
}
