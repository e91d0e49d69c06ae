package app.util;

import app.datetime.DateTimeSettings;

import navigation.NavigationEvent;

/** Tracks an event through the root's metrics plugin (BundleUtils.trackEvent), under the name the card ad calls. */
public final class EventTracking {
    private EventTracking() {
    }

    public static void track(DateTimeSettings root, NavigationEvent event) {
        BundleUtils.trackEvent(root, event);
    }
}
