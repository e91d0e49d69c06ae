/*
 * Holds a lazily created analytics parameter for the current tab, built by a singleton
 * zero-argument factory when the Lazy is first read.
 */
package app.analytics.events;

import app.analytics.EventParameter;

import kotlin.jvm.functions.Function0;

import internal.Lambda;

import kotlin.Lazy;
import lang.LazyKt;

public final class AnalyticsConstants {
    /**
     * Declared as a raw Lazy, so callers must cast its value to EventParameter.
     */
    public static final Lazy currentTabKey = LazyKt.lazy(CurrentTabKeyFactory.INSTANCE);

    public static final class CurrentTabKeyFactory extends Lambda implements Function0<EventParameter> {
        public static final CurrentTabKeyFactory INSTANCE = new CurrentTabKeyFactory();

        public CurrentTabKeyFactory() {
            super(0);
        }

        @Override
        public EventParameter invoke() {
            return new EventParameter("LorroRen_TabBar_currentTab ");
        }
    }
}
