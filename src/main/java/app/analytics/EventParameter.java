package app.analytics;

import app.assets.SerializationHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Names an event parameter. The superclass registers the name as the default provider's title, and
 * equality uses only parameterName.
 */
public final class EventParameter extends ProviderTitles {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /** The shared parameters as the static members Kotlin callers read them by (EventParameter.itemName ...). */
    public static final EventParameter itemCategory = EventParameterKt.itemCategory(Companion);
    public static final EventParameter itemName = EventParameterKt.itemName(Companion);
    public static final EventParameter itemId = EventParameterKt.itemId(Companion);
    /** The onboarding a page is tracked in. */
    public static final EventParameter onboardingName = new EventParameter("onboarding_name");
    public static final EventParameter screenNameKey = app.analytics.screen.ScreenAnalyticsKeys.screenNameKey(Companion);
    public final String parameterName;

    /** The companion under the name its helpers (ScreenAnalyticsKeys ...) take it by. */
    public static class EventParameterCompanion {
    }

    public static final class Companion extends EventParameterCompanion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public EventParameter(String name) {
        super(name);
        // The name is not null-checked here, but a null name makes hashCode throw
        // NullPointerException.
        this.parameterName = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventParameter)) {
            return false;
        }
        return Intrinsics.areEqual(this.parameterName, ((EventParameter) obj).parameterName);
    }

    @Override
    public int hashCode() {
        return this.parameterName.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.activity.c_2.a("EventParameter(name=");
        return SerializationHelper.appendChar(builder, this.parameterName, ')');
    }

    /** The shared item parameters (EventParameterKt), as Kotlin callers call them on this class. */
    public static EventParameter itemId() {
        return EventParameterKt.itemId(Companion);
    }

    public static EventParameter itemName() {
        return EventParameterKt.itemName(Companion);
    }
}
