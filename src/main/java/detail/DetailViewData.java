/*
 * Holds the data for a detail screen: name, optional subtitle, description, photo, schedule items
 * and widget collection key. Equality, hashing and toString follow the data-class pattern over all
 * six fields. Only name and scheduleItemList are checked for null at construction, so the other
 * four may be null and are handled as such by every method.
 */
package detail;

import androidx.activity.StringBuilders;

import app.assets.SerializationHelper;

import content.ListHashing;

import java.util.List;

import schedule2.ScheduleItemViewData;

import kotlin.jvm.internal.Intrinsics;

public final class DetailViewData {

    public final String name;

    public final String subtitle;

    public final CharSequence description;

    public final String photo;

    public final List<ScheduleItemViewData> scheduleItemList;

    public final String widgetCollectionKey;

    /**
     * Throws before any field is assigned if name or scheduleItemList is null.
     */
    public DetailViewData(String name, String subtitle, CharSequence description, String photo, List<ScheduleItemViewData> scheduleItemList, String widgetCollectionKey) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(scheduleItemList, "scheduleItemList");
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photo = photo;
        this.scheduleItemList = scheduleItemList;
        this.widgetCollectionKey = widgetCollectionKey;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DetailViewData) {
            DetailViewData detailViewData = (DetailViewData) other;
            // Intrinsics.areEqual treats two nulls as equal. description is compared with the
            // CharSequence's own equals, and the list with List equals, which is element by
            // element.
            if (Intrinsics.areEqual(this.name, detailViewData.name) && Intrinsics.areEqual(this.subtitle, detailViewData.subtitle) && Intrinsics.areEqual(this.description, detailViewData.description) && Intrinsics.areEqual(this.photo, detailViewData.photo) && Intrinsics.areEqual(this.scheduleItemList, detailViewData.scheduleItemList) && Intrinsics.areEqual(this.widgetCollectionKey, detailViewData.widgetCollectionKey)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash uses the usual multiply-by-31 chain, where a null field adds 0. For example,
        // name "a" (hash 97) gives 3007, and with a null subtitle the next step gives 93217.
        int nameHash = this.name.hashCode() * 31;
        String subtitle = this.subtitle;
        int subtitleHash = (nameHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        CharSequence description = this.description;
        int descriptionHash = (subtitleHash + (description == null ? 0 : description.hashCode())) * 31;
        String photo = this.photo;
        // ListHashing.combineHash receives the running value, already multiplied by 31, along with
        // the multiplier 31. The list's contribution is folded in at this point.
        int combineHash = ListHashing.combineHash(this.scheduleItemList, (descriptionHash + (photo == null ? 0 : photo.hashCode())) * 31, 31);
        String widgetCollectionKey = this.widgetCollectionKey;
        // The last field is added without a further multiplication, which ends the chain.
        return combineHash + (widgetCollectionKey != null ? widgetCollectionKey.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.newBuilder("DetailViewData(name=");
        builder.append(this.name);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", description=");
        builder.append((Object) this.description);
        builder.append(", photo=");
        builder.append(this.photo);
        builder.append(", scheduleItemList=");
        builder.append(this.scheduleItemList);
        builder.append(", widgetCollectionKey=");
        // SerializationHelper.appendChar adds the final field and the closing parenthesis, and
        // returns the finished string.
        return SerializationHelper.appendChar(builder, this.widgetCollectionKey, ')');
    }
}
