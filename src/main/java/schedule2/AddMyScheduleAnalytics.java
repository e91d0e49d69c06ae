/*
 * Analytics event recording an add to "my_schedule", carrying the screen name plus the item's id
 * and name. As a value object, it sends its fields through the given tracker as one event with
 * three parameters whenever trackEvent is called. equals, hashCode and toString use all three
 * fields.
 */
package schedule2;

import app.analytics.AnalyticsListener;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameterKt;
import app.analytics.screen.ScreenAnalyticsKeys;
import app.assets.SerializationHelper;

import androidx.activity.StringBuilders;

import analytics.events.EventTracker;

import base.BundleEntry;

import collections.MapUtils;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AddMyScheduleAnalytics implements AnalyticsListener {
  public final String screenName;
  public final long itemId;
  public final String itemName;

  @Override
  public void trackEvent(EventTracker provider) {
    Intrinsics.checkNotNullParameter(provider, "provider");
    // The id is sent as its decimal string, so 42 becomes "42". All three values are non-null
    // because the constructor checks both strings.
    Map map = MapUtils.mapOf(
      new BundleEntry<>(ScreenAnalyticsKeys.screenNameKey(EventParameter.Companion), screenName),
      new BundleEntry<>(EventParameterKt.itemId(EventParameter.Companion), String.valueOf(itemId)),
      new BundleEntry<>(EventParameterKt.itemName(EventParameter.Companion), itemName)
    );
    Intrinsics.checkNotNullParameter(EventName.Companion, "<this>");
    // The event name is fixed, so every instance reports under the same name and only the
    // parameters differ.
    EventName eventName = new EventName("my_schedule/add");
    provider.track(eventName, map);
  }

  public AddMyScheduleAnalytics(String screenName, long itemId, String itemName) {
    // Null strings are rejected here, which lets hashCode call hashCode on them without null
    // guards.
    Intrinsics.checkNotNullParameter(screenName, "screenName");
    Intrinsics.checkNotNullParameter(itemName, "itemName");
    this.screenName = screenName;
    this.itemId = itemId;
    this.itemName = itemName;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AddMyScheduleAnalytics)) {
      return false;
    }
    AddMyScheduleAnalytics that = (AddMyScheduleAnalytics) obj;
    if (!Intrinsics.areEqual(screenName, that.screenName)) {
      return false;
    }
    if (itemId != that.itemId) {
      return false;
    }
    if (!Intrinsics.areEqual(itemName, that.itemName)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = screenName.hashCode();
    // Fields are combined with the 31 multiplier in the order screenName, itemId, itemName,
    // matching the fields compared in equals.
    result = result * 31 + Long.hashCode(itemId);
    result = result * 31 + itemName.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return SerializationHelper.appendChar(StringBuilders.create("AddMyScheduleAnalytics(screenName=")
      .append(screenName).append(", itemId=")
      .append(itemId).append(", itemName="), itemName, ')');
  }
}
