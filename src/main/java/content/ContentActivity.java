/*
 * Immutable value for one content activity: an id, a name, optional subtitle and description,
 * photo and tag lists, and an optional order. The constructor follows the Kotlin default-argument
 * convention, in which set bits of the mask replace the passed value with its default. equals,
 * hashCode and toString cover all seven fields.
 */
package content;

import androidx.activity.StringBuilders;

import collections.DispatchScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

public final class ContentActivity {
  /**
   * Mask bits are 4 for subtitle, 8 for description, 32 for tags and 64 for order. With mask 36,
   * the subtitle and tags arguments are ignored: subtitle becomes null and tags becomes
   * DispatchScope.IDLE. Name and photos have no default and must be non-null.
   */
  public ContentActivity(long id, String name, String subtitle, String description, List photos, List tags, Integer order, int mask) {
    if ((mask & 4) != 0) subtitle = null;
    if ((mask & 8) != 0) description = null;
    if ((mask & 32) != 0) tags = DispatchScope.IDLE;
    // The checks run after the defaults are applied, so they test the values that are actually
    // stored.
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(photos, "photos");
    Intrinsics.checkNotNullParameter(tags, "tags");
    order = (mask & 64) != 0 ? null : order;
    this.id = id;
    this.name = name;
    this.subtitle = subtitle;
    this.description = description;
    this.photos = photos;
    this.tags = tags;
    this.order = order;
  }

  public final long id;
  public final String name;
  public final String subtitle;
  public final String description;
  public final List<String> photos;
  public final List<String> tags;
  public final Integer order;

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ContentActivity)) return false;
    ContentActivity that = (ContentActivity) obj;
    if (id != that.id) return false;
    if (!Intrinsics.areEqual(name, that.name)) return false;
    if (!Intrinsics.areEqual(subtitle, that.subtitle)) return false;
    if (!Intrinsics.areEqual(description, that.description)) return false;
    if (!Intrinsics.areEqual(photos, that.photos)) return false;
    if (!Intrinsics.areEqual(tags, that.tags)) return false;
    if (!Intrinsics.areEqual(order, that.order)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is added and the sum is multiplied by 31, except order, which is added last with
    // no multiply. For example, id 1 gives 1 and then 31 before name is mixed in; a null subtitle,
    // description or order adds 0.
    int result = Long.hashCode(id);
    result = result * 31;
    result = HashUtils.combineHash(name, result, 31);

    result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
    result = (result + (description == null ? 0 : description.hashCode())) * 31;
    result = ListHashing.combineHash(photos, result, 31);
    result = ListHashing.combineHash(tags, result, 31);
    result += order != null ? order.hashCode() : 0;
    return result;
  }

  @Override
  public String toString() {
    return StringBuilders.create("ContentActivity(id=")
      .append(id).append(", name=")
      .append(name).append(", subtitle=")
      .append(subtitle).append(", description=")
      .append(description).append(", photos=")
      .append(photos).append(", tags=")
      .append(tags).append(", order=")
      .append(order).append(')').toString();
  }
}
