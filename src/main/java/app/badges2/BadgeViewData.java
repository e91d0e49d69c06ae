/*
 * Holds the display data for one badge as a value object: identifier, name, description, earned
 * flag and an optional image. The constructor rejects a null id, name or description, while the
 * image may be null. equals, hashCode and toString cover the same five fields, so two instances
 * with equal fields compare equal and hash alike, which keeps them usable as map keys or in
 * diffing.
 */
package app.badges2;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeViewData {
    public final String id;
    public final String description;
    public final Drawable image;
    public final boolean isEarned;
    public final String name;

    public BadgeViewData(String id, String name, String description, boolean isEarned, Drawable image) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.name = name;
        this.description = description;
        this.isEarned = isEarned;
        this.image = image;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeViewData)) {
            return false;
        }
        BadgeViewData badgeViewData = (BadgeViewData) other;
        if (!Intrinsics.areEqual(this.id, badgeViewData.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, badgeViewData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, badgeViewData.description)) {
            return false;
        }
        if (this.isEarned != badgeViewData.isEarned) {
            return false;
        }
        // Intrinsics.areEqual treats two null images as equal, and otherwise defers to the image's
        // own equals.
        if (!Intrinsics.areEqual(this.image, badgeViewData.image)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The fields are folded in declaration order with multiplier 31, with isEarned counted as
        // 1 or 0 and a null image as 0. For example, if each string hashed to 0, an earned badge
        // with no image gives ((((0*31+0)*31+0)*31+1)*31)+0 = 31.
        int i = this.id.hashCode() * 31;
        int iHashCode = (i + this.name.hashCode()) * 31;
        int iHashCode2 = (iHashCode + this.description.hashCode()) * 31;
        int i2 = this.isEarned ? 1 : 0;
        int i3 = (iHashCode2 + i2) * 31;
        Drawable drawable = this.image;
        return i3 + (drawable == null ? 0 : drawable.hashCode());
    }

    public String toString() {
        return "BadgeViewData(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", isEarned=" + this.isEarned + ", image=" + this.image + ')';
    }
}
