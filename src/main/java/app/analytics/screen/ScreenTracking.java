/*
 * Reports a screen view. trackEvent writes the screen's name and class into the held parameter map
 * under the screen_name and screen_class keys, then hands the screen_view event name and that same
 * map to the given EventTracker. The map is built once in the constructor, so repeated trackEvent
 * calls write into one map, and the two screen keys replace any entries the caller supplied under
 * those keys.
 */
package app.analytics.screen;

import analytics.events.EventTracker;
import app.analytics.AnalyticsListener;
import app.analytics.EventName;
import app.analytics.EventParameter;
import di.l_2;
import ei.b0_2;
import java.util.Map;
import navigation.Screen;

public final class ScreenTracking implements AnalyticsListener {
    public final Screen screen;
    public final Map<EventParameter, String> parameters;

    /** {@inheritDoc} */
    @Override
    public void trackEvent(final EventTracker provider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "provider");

        final Map<EventParameter, String> parameters1 = parameters;
        final EventParameter.EventParameterCompanion companion = EventParameter.Companion;

        // put replaces an existing entry, so a caller-supplied screen_name value is overwritten by
        // screen.name before tracking.
        parameters1.put(ScreenAnalyticsKeys.screenNameKey(companion), screen.name);
        final Map<EventParameter, String> parameters2 = parameters;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companion, "<this>");

        parameters2.put((EventParameter) ((l_2) ScreenAnalyticsKeys.screenClassKeyLazy).getValue(), screen.klass);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(EventName.Companion, "<this>");

        provider.track((EventName) ((l_2) ScreenAnalyticsKeys.screenViewEvent).getValue(), parameters);
    }

    /** A screen view with no parameters of its own. */
    public ScreenTracking(final Screen screen) {
        // A LinkedHashMap gives a mutable starting map that keeps insertion order, which
        // trackEvent then fills.
        this(screen, new java.util.LinkedHashMap<>());
    }

    public ScreenTracking(final Screen screen, final Map<EventParameter, String> parameters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screen, "screen");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.screen = screen;
        // trackEvent puts into this map, so it must be the mutable result of b0_2.i0 rather than
        // the caller's map as passed.
        this.parameters = b0_2.i0(parameters);
    }
}
