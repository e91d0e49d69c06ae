/*
 * Wraps an analytics event name as a value object: the constructor hands the name to
 * ProviderTitles, where it becomes the default provider's title. Equality and hashing use only
 * that name string.
 */
package app.analytics;

import app.assets.SerializationHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventName extends ProviderTitles {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final String eventName;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public EventName(String name) {
        super(name);
        Intrinsics.checkNotNullParameter(name, "name");
        this.eventName = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventName)) {
            return false;
        }
        // Only eventName is compared, so two EventName objects with the same name are equal even
        // if setTitle later gave them different titles for other providers.
        return Intrinsics.areEqual(this.eventName, ((EventName) obj).eventName);
    }

    @Override
    public int hashCode() {
        return this.eventName.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.activity.c_2.a("EventName(name=");
        return SerializationHelper.appendChar(builder, this.eventName, ')');
    }
}
