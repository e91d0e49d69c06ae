/*
 * Holds a stage's id, name, optional subtitle, photo and tag lists and optional detail link.
 * equals compares all six fields, hashCode mixes the same six with the multiplier 31, and toString
 * lists them in constructor parameter order.
 */
package app.stage;

import androidx.activity.c_2;

import format.StringBuilderUtils;

import content.ListHashing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

public final class Stage {

    public final long id;
    public final String name;
    public final List<String> photos;
    public final String stageDetailLink;
    public final String subtitle;
    public final List<String> tags;

    /**
     * Only name, photos and tags are null-checked; subtitle and stageDetailLink may be null and
     * are handled as such by equals, hashCode and toString.
     */
    public Stage(long id, String name, String subtitle, List<String> photos, List<String> tags, String stageDetailLink) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.photos = photos;
        this.tags = tags;
        this.stageDetailLink = stageDetailLink;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stage)) {
            return false;
        }
        Stage stage = (Stage) obj;
        // The primitive id is compared first as the cheapest mismatch; the remaining fields go
        // through Intrinsics.areEqual, which treats two nulls as equal.
        if (this.id != stage.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, stage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, stage.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, stage.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, stage.tags)) {
            return false;
        }
        if (Intrinsics.areEqual(this.stageDetailLink, stage.stageDetailLink)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: id 1 gives Long.hashCode(1) = 1, so hashing starts from 31; a null subtitle
        // adds 0 before the next multiply by 31, and the last field is added without a further
        // multiply.
        int result = Long.hashCode(this.id) * 31;
        result = HashUtils.addHash(this.name, result, 31);
        String sub = this.subtitle;
        result = (result + (sub == null ? 0 : sub.hashCode())) * 31;
        result = ListHashing.addHash(this.photos, result, 31);
        result = ListHashing.addHash(this.tags, result, 31);
        String link = this.stageDetailLink;
        return result + (link != null ? link.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.a("Stage(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", photos=");
        builder.append(this.photos);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(", stageDetailLink=");
        return StringBuilderUtils.appendAndClose(builder, this.stageDetailLink, ')');
    }
}
