/*
 * Analytics event for a tab-bar tap, identified by the tapped item's name. Two events are equal
 * exactly when their item names are equal, and trackEvent sends one named event that carries that
 * name as its only parameter.
 */
package app.tabbar2;

import analytics.events.EventTracker;

import app.analytics.AnalyticsListener;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameterKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabBarTapEvent implements AnalyticsListener {
   public final String itemName;
   public TabBarTapEvent(String itemName) {
      super();
      // Rejecting null here lets hashCode call itemName.hashCode() without a null check.
      Intrinsics.checkNotNullParameter(itemName, "itemName");
      this.itemName = itemName;
   }
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TabBarTapEvent)) {
         return false;
      } else {
         TabBarTapEvent otherEvent = (TabBarTapEvent)other;
         return Intrinsics.areEqual(this.itemName, otherEvent.itemName);
      }
   }
   @Override
   public int hashCode() {
      return this.itemName.hashCode();
   }
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // For itemName "home" this yields "TabBarTapEvent(itemName=home)".
      builder.append("TabBarTapEvent(itemName=");
      builder.append(this.itemName);
      builder.append(')');
      return builder.toString();
   }
   @Override
   public void trackEvent(EventTracker provider) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      // The event name is a fixed string and does not depend on the item.
      EventName eventName = new EventName("tab_bar/tab_tap");
      EventParameter itemParameter = EventParameterKt.getItemName(EventParameter.Companion);
      String itemName = this.itemName;
      // The parameter map has a single entry: the item-name parameter key mapped to itemName.
      provider.track(eventName, MapsKt.mapOf(new Pair(itemParameter, itemName)));
   }
}
