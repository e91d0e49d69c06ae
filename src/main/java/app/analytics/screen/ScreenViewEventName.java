package app.analytics.screen;

import app.analytics.EventName;
import pi.a_2;
import qi.j_2;

/** @see [ScreenAnalyticsKeys.screenViewEvent] */
public final class ScreenViewEventName extends j_2 implements a_2 {

    public static final ScreenViewEventName INSTANCE = new ScreenViewEventName();

    public ScreenViewEventName() {
        super(0);
    }

    @Override
    public Object b() {
        // Event name ScreenTracking sends along with both screen parameters.
        return new EventName("screen_view");
    }
}
