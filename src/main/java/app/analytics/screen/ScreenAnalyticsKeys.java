package app.analytics.screen;

import app.analytics.EventParameter;
import kotlin.Lazy;
import di.g_2;
import di.l_2;

/**
 * Parameter keys and the event name used by ScreenTracking. Each is read through getValue.
 */
public final class ScreenAnalyticsKeys {
    /**
     * The analytics key for the name of the screen.
     * [EventParameter.Companion.screenNameKey]
     */
    public static final Lazy screenNameKeyLazy = g_2.c(ScreenNameKey.INSTANCE);

    /** Returns the value of the [screenNameKeyLazy] property. */
    public static final EventParameter screenNameKey(final EventParameter.EventParameterCompanion $this) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this, "<this>");
        // Same result as reading screenNameKeyLazy directly. The receiver is only null-checked.
        return (EventParameter) ((l_2) ScreenAnalyticsKeys.screenNameKeyLazy).getValue();
    }

    /** The analytics key for the class name of the screen. */
    public static final Lazy screenClassKeyLazy = g_2.c(ScreenClassKey.INSTANCE);

    /** The same key under the name the trackers read it by. */
    public static final Lazy screenClass = screenClassKeyLazy;

    public static final EventParameter getScreenName(final EventParameter.EventParameterCompanion $this) {
        return screenNameKey($this);
    }

    public static final EventParameter getScreenNameKey(final EventParameter.EventParameterCompanion $this) {
        return screenNameKey($this);
    }

    /** The name of the screen view analytics event. @see [ScreenViewEventName] */
    public static final Lazy screenViewEvent = g_2.c(ScreenViewEventName.INSTANCE);
}
