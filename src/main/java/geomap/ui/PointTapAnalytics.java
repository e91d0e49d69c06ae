/*
 * Records a tap on a map point: the constructor rejects a null item name, item id or screen name,
 * and trackEvent sends one event named geo_map/point_tap to the given tracker.
 */
package geomap.ui;

import app.analytics.AnalyticsListener;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameterKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.screen.ScreenAnalyticsKeys;

import analytics.events.EventTracker;

public final class PointTapAnalytics implements AnalyticsListener {
    public final String itemName;
    public final String itemId;
    public final String screenName;

    public PointTapAnalytics(String itemName, String itemId, String screenName) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.itemName = itemName;
        this.itemId = itemId;
        this.screenName = screenName;
    }

    public void trackEvent(EventTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // The parameter map has three entries, item name, item id and screen name, each keyed by a
        // helper on EventParameter.Companion rather than a string literal; the tracker is checked
        // for null first.
        provider.track(new EventName("geo_map/point_tap"), MapsKt.mapOf(new Pair<>(EventParameterKt.getItemName(EventParameter.Companion), this.itemName), new Pair<>(EventParameterKt.getItemId(EventParameter.Companion), this.itemId), new Pair<>(ScreenAnalyticsKeys.getScreenNameKey(EventParameter.Companion), this.screenName)));
    }
}
