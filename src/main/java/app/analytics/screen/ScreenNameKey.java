package app.analytics.screen;

import app.analytics.EventParameter;
import kotlin.jvm.functions.Function0;
import qi.j_2;

/** @see [ScreenAnalyticsKeys.screenNameKeyLazy] */
public final class ScreenNameKey extends j_2 implements Function0 {

    public static final ScreenNameKey INSTANCE = new ScreenNameKey();

    public ScreenNameKey() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Parameter key that ScreenTracking fills with the screen's name.
        return new EventParameter("screen_name");
    }
}
