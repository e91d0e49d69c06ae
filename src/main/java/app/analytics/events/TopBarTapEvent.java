/*
 * Describes a top-bar button tap as a value object. trackEvent sends a top_bar/button_tap event
 * whose item-name parameter carries the optional item name, and equality, hashing and text form
 * depend only on that name.
 */
package app.analytics.events;

import analytics.events.EventTracker;

import app.analytics.AnalyticsListener;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameterKt;
import app.assets.SerializationHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TopBarTapEvent implements AnalyticsListener {
    public final String itemName;

    public TopBarTapEvent(String str) {
        this.itemName = str;
    }

    @Override
    public void trackEvent(EventTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        EventName eventName = new EventName("top_bar/button_tap");
        // A LinkedHashMap lets the item-name entry be added only when present. With a null name
        // the event is still tracked, with an empty map.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String str = this.itemName;
        if (str != null) {
            linkedHashMap.put(EventParameterKt.itemName(EventParameter.Companion), str);
        }
        provider.track(eventName, (Map<EventParameter, String>) linkedHashMap);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof TopBarTapEvent) && Intrinsics.areEqual(this.itemName, ((TopBarTapEvent) other).itemName);
    }

    public int hashCode() {
        String str = this.itemName;
        // A null name hashes to 0, which matches equals treating two null names as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        StringBuilder sbC = androidx.activity.c_2.a("TopBarTapEvent(itemName=");
        return SerializationHelper.appendChar(sbC, this.itemName, ')');
    }
}
