package app.analytics.screen;

import app.analytics.EventParameter;
import pi.a_2;
import qi.j_2;

/** @see [ScreenAnalyticsKeys.screenNameKeyLazy] */
public final class ScreenNameKey extends j_2 implements a_2 {

    public static final ScreenNameKey INSTANCE = new ScreenNameKey();

    public ScreenNameKey() {
        super(0);
    }

    @Override
    public Object b() {
        // Parameter key that ScreenTracking fills with the screen's name.
        return new EventParameter("screen_name");
    }
}
