/*
 * Supplies a new EventParameter keyed "screen_class" each time it is invoked; its shared INSTANCE
 * is the initializer behind ScreenAnalyticsKeys.screenClassKeyLazy.
 */
package app.analytics.screen;

import app.analytics.EventParameter;
import kotlin.jvm.functions.Function0;
import qi.j_2;

/** @see [ScreenAnalyticsKeys.screenClassKeyLazy] */
public final class ScreenClassKey extends j_2 implements Function0 {

    /**
     * Single shared instance, so every reference passes the same initializer object.
     */
    public static final ScreenClassKey INSTANCE = new ScreenClassKey();

    public ScreenClassKey() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new EventParameter("screen_class");
    }
}
