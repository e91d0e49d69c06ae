/*
 * Describes one tap on a filter option as an analytics event. The constructor packs the option
 * label, filter label and filter id into a fixed parameter map, and trackEvent sends that map
 * under the event name "filter_select". The map is built once, so repeated trackEvent calls send
 * the same attributes.
 */
package filter.selector;

import app.analytics.AnalyticsListener;
import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameterKt;
import analytics.events.EventTracker;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterOptionTapEventAnalytics implements AnalyticsListener {
   public final String optionLabel;
   public final String filterLabel;
   public final String filterId;
   public final String screenName;
   public final Map<EventParameter, String> attributes;

   public FilterOptionTapEventAnalytics(String optionLabel, String filterLabel, String filterId, String screenName) {
      this.optionLabel = optionLabel;
      this.filterLabel = filterLabel;
      this.filterId = filterId;
      this.screenName = null;
      // The three entries map item name to the option label, item category to the filter label and
      // item id to the filter id.
      Pair<EventParameter, String>[] entries = new Pair[3];
      EventParameter.Companion parameters = EventParameter.Companion;
      entries[0] = new Pair<>(EventParameterKt.itemName(parameters), optionLabel);
      entries[1] = new Pair<>(EventParameterKt.itemCategory(parameters), filterLabel);
      entries[2] = new Pair<>(EventParameterKt.itemId(parameters), filterId);
      this.attributes = MapsKt.mapOf(entries);
   }

   @Override
   public void trackEvent(EventTracker provider) {
      provider.track(new EventName("filter_select"), this.attributes);
   }

   /**
    * Equality compares all four label fields, not the attribute map, which is derived from three
    * of them.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FilterOptionTapEventAnalytics)) {
         return false;
      } else {
         FilterOptionTapEventAnalytics that = (FilterOptionTapEventAnalytics)other;
         if (!Intrinsics.areEqual(this.optionLabel, that.optionLabel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.filterLabel, that.filterLabel)) {
            return false;
         } else if (!Intrinsics.areEqual(this.filterId, that.filterId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.screenName, that.screenName);
         }
      }
   }

   @Override
   public int hashCode() {
      // optionLabel, filterLabel and filterId must be non-null here, while a null screenName
      // hashes as 0. With hashes 1, 2 and 3 and a null screenName, the result is
      // ((1*31+2)*31+3)*31 = 31806.
      int optionHash = this.optionLabel.hashCode();
      int filterLabelHash = this.filterLabel.hashCode();
      int filterIdHash = this.filterId.hashCode();
      String screenName = this.screenName;
      int screenNameHash;
      if (screenName == null) {
         screenNameHash = 0;
      } else {
         screenNameHash = screenName.hashCode();
      }

      return ((optionHash * 31 + filterLabelHash) * 31 + filterIdHash) * 31 + screenNameHash;
   }

   @Override
   public String toString() {
      return "FilterOptionTapEventAnalytics(optionLabel=" + this.optionLabel + ", filterLabel=" + this.filterLabel + ", filterId=" + this.filterId + ", screenName=" + this.screenName + ')';
   }
}
