package app.util;

import app.datetime.DateTimeSettings;

import navigation.NavigationEvent;

/** Tracks an event through the root's metrics plugin (BundleUtils.trackEvent), under the name the links collection calls. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void trackEvent(DateTimeSettings root, NavigationEvent event) {
        BundleUtils.trackEvent(root, event);
    }
}
