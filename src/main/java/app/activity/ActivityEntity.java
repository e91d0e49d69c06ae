/*
 * Immutable row type for the ContentActivityEntity table, keyed by id. equals and hashCode are
 * value-based over all seven fields, and toString prints every field. name, photos and tags must
 * be non-null at construction; subtitle, description and activityOrder may be null.
 */
package app.activity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "ContentActivityEntity")
public final class ActivityEntity {
    @PrimaryKey
    public final long id;
    public final String name;
    public final String subtitle;
    public final String description;
    public final List<String> photos;
    public final List<String> tags;
    public final Integer activityOrder;

    public ActivityEntity(long id, String name, String subtitle, String description,
            List<String> photos, List<String> tags, Integer activityOrder) {
        // These checks throw on null, so a reader that maps a NULL or absent name, photos or tags
        // column fails here rather than producing a partial entity.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
        this.activityOrder = activityOrder;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the value with its high 32 bits and keeps the low half. For id
        // 4294967297 (2^32 + 1), the high half is 1, the XOR gives 2^32, and its low 32 bits are
        // 0. Nullable fields contribute 0 when null, which keeps this consistent with the
        // null-aware areEqual comparisons in equals.
        int result = Long.hashCode(id);
        result = 31 * result + name.hashCode();
        result = 31 * result + (subtitle == null ? 0 : subtitle.hashCode());
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + photos.hashCode();
        result = 31 * result + tags.hashCode();
        result = 31 * result + (activityOrder == null ? 0 : activityOrder.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivityEntity)) return false;
        ActivityEntity obj = (ActivityEntity) other;
        if (id != obj.id) return false;
        if (!Intrinsics.areEqual(name, obj.name)) return false;
        if (!Intrinsics.areEqual(subtitle, obj.subtitle)) return false;
        if (!Intrinsics.areEqual(description, obj.description)) return false;
        if (!Intrinsics.areEqual(photos, obj.photos)) return false;
        if (!Intrinsics.areEqual(tags, obj.tags)) return false;
        return Intrinsics.areEqual(activityOrder, obj.activityOrder);
    }

    @Override
    public String toString() {
        return "ContentActivityEntity(id=" + id + ", name=" + name + ", subtitle=" + subtitle + ", description=" + description + ", photos=" + photos + ", tags=" + tags + ", activityOrder=" + activityOrder + ')';
    }
}
