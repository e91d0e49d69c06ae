/*
 * Supplies a new EventName "screen_view" each time it is invoked; its INSTANCE is the initializer
 * behind ScreenAnalyticsKeys.screenViewEvent, which ScreenTracking sends.
 */
package app.analytics.screen;

import app.analytics.EventName;
import kotlin.jvm.functions.Function0;
import qi.j_2;

/** @see [ScreenAnalyticsKeys.screenViewEvent] */
public final class ScreenViewEventName extends j_2 implements Function0 {

    public static final ScreenViewEventName INSTANCE = new ScreenViewEventName();

    public ScreenViewEventName() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new EventName("screen_view");
    }
}
