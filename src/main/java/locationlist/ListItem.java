/*
 * Models the two kinds of rows in a location list as a sealed type: a block holding widget items,
 * and a single location with an id, name, subtitle and photo. Both variants have value equality
 * with a matching hashCode, so equal content compares and hashes alike.
 */
package locationlist;

import collectionformat.CollectionFormatter;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import stringformat.ToStringFormatter;

public sealed interface ListItem permits ListItem.WidgetCollectionHolder, ListItem.LocationItem {

    public static final class WidgetCollectionHolder implements ListItem {
        public final List<WidgetCollectionView.WidgetItem> widgets;

        public WidgetCollectionHolder(List<WidgetCollectionView.WidgetItem> list) {
            Intrinsics.checkNotNullParameter(list, "widgets");
            this.widgets = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof WidgetCollectionHolder)) return false;
            // Compares the lists by content through equals, so two holders with equal widgets in
            // the same order are equal.
            if (!Intrinsics.areEqual(this.widgets, ((WidgetCollectionHolder) obj).widgets)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to List.hashCode, which agrees with the content-based equals above.
            return this.widgets.hashCode();
        }

        @Override
        public String toString() {
            return CollectionFormatter.appendList(androidx.activity.c_2.a("WidgetCollectionHolder(widgets="),
                    this.widgets, ')');
        }
    }

    public static final class LocationItem implements ListItem {
        public final String locationId;
        public final String name;
        public final String subtitle;
        public final String photo;

        public LocationItem(String id, String name, String subtitle, String photo) {
            // Only the id is required; name, subtitle and photo may be null, and equals handles a
            // null in each of them.
            Intrinsics.checkNotNullParameter(id, "id");
            // The constructor parameter id is stored as locationId, and equals compares it first.
            this.locationId = id;
            this.name = name;
            this.subtitle = subtitle;
            this.photo = photo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof LocationItem)) return false;
            LocationItem other = (LocationItem) obj;
            if (!Intrinsics.areEqual(this.locationId, other.locationId)) return false;
            if (!Intrinsics.areEqual(this.name, other.name)) return false;
            if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) return false;
            if (!Intrinsics.areEqual(this.photo, other.photo)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Fields are folded in the order id, name, subtitle, photo with factor 31; a null
            // subtitle or photo adds 0 at its step.
            int hashCode = this.locationId.hashCode() * 31;
            int hashCode2 = HashUtils.addHash(this.name, hashCode, 31);
            String str = this.subtitle;
            int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.photo;
            // No multiply follows the photo term, so it is the last value added.
            return hashCode3 + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public String toString() {
            return ToStringFormatter.finish(androidx.activity.c_2.a("LocationItem(id=").append(this.locationId)
                    .append(", name=").append(this.name).append(", subtitle=").append(this.subtitle)
                    .append(", photo="), this.photo, ')');
        }
    }
}
