package app.analytics.screen;

import app.analytics.EventParameter;
import pi.a_2;
import qi.j_2;

/** @see [ScreenAnalyticsKeys.screenClassKeyLazy] */
public final class ScreenClassKey extends j_2 implements a_2 {

    public static final ScreenClassKey INSTANCE = new ScreenClassKey();

    public ScreenClassKey() {
        super(0);
    }

    @Override
    public Object b() {
        // Parameter key that ScreenTracking fills with the screen's klass.
        return new EventParameter("screen_class");
    }
}
