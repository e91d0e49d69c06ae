package app.analytics;

import analytics.events.EventTracker;

import navigation.Navigator;

/**
 * A Navigator that also receives analytics events.
 */
public interface AnalyticsListener extends Navigator {

    /**
     * Receives each event to be tracked.
     */
    void trackEvent(EventTracker eventTracker);
}
