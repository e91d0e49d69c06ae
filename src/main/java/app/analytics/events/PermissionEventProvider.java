/*
 * Reports the notification permission state as one analytics event. The constructor stores a
 * NavKey status, and trackEvent turns it into a text label sent under the item-name parameter of
 * the permission/notifications event.
 */
package app.analytics.events;

import analytics.events.EventTracker;

import app.analytics.AnalyticsListener;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameterKt;
import app.panels.NavKey;

import collections.MapsKt;

import lang.BundleEntry;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionEventProvider implements AnalyticsListener {
    public final NavKey authorizationStatus;

    public PermissionEventProvider(NavKey authorizationStatus) {
        Intrinsics.checkNotNullParameter(authorizationStatus, "authorizationStatus");
        this.authorizationStatus = authorizationStatus;
    }

    @Override
    public void trackEvent(EventTracker provider) {
        String str;
        Intrinsics.checkNotNullParameter(provider, "provider");
        EventName eventName = new EventName("permission/notifications");
        EventParameter eventParameterItemName = EventParameterKt.itemName(EventParameter.Companion);
        NavKey navKey = this.authorizationStatus;
        // ThirdKey maps to authorized and EndKey to denied. Any other NavKey falls through to Not
        // determined, so an unexpected key is still reported instead of failing.
        if (Intrinsics.areEqual(navKey, NavKey.ThirdKey.INSTANCE)) {
            str = "authorized";
        } else {
            str = Intrinsics.areEqual(navKey, NavKey.EndKey.INSTANCE) ? "denied" : "Not determined";
        }
        // The parameter map always holds exactly one entry.
        provider.track(eventName, MapsKt.mapOf(new BundleEntry<>(eventParameterItemName, str)));
    }
}
