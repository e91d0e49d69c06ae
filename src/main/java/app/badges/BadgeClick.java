/*
 * Analytics event for a badge tap, a value type whose only state is the badge id. trackEvent sends
 * the event "badges/badge_click" with one parameter, which pairs the item-id key with badgeId.
 * equals and hashCode both use only badgeId, so two clicks on the same badge compare equal.
 */
package app.badges;

import androidx.activity.c_2;

import app.analytics.AnalyticsListener;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameterKt;
import app.assets.SerializationHelper;

import analytics.events.EventTracker;

import kotlin.Pair;

import support.SupportFunctions;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeClick implements AnalyticsListener {
    public final String badgeId;

    public BadgeClick(String badgeId) {
        // A null id is rejected here, which lets hashCode call badgeId.hashCode without checking
        // for null.
        Intrinsics.checkNotNullParameter(badgeId, "badgeId");
        this.badgeId = badgeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BadgeClick)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.badgeId, (Object) ((BadgeClick) obj).badgeId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.badgeId.hashCode();
    }

    @Override
    public String toString() {
        // Builds text such as "BadgeClick(badgeId=abc)".
        return SerializationHelper.appendChar(c_2.a("BadgeClick(badgeId="), this.badgeId, ')');
    }

    @Override
    public void trackEvent(EventTracker eventTracker) {
        Intrinsics.checkNotNullParameter(eventTracker, "provider");
        eventTracker.track(new EventName("badges/badge_click"), SupportFunctions.listOf(new Pair<>(EventParameterKt.itemId(EventParameter.Companion), this.badgeId)));
    }
}
