/*
 * Room entity for one stage row: a long primary key, three text fields and two string lists, which
 * the DAO stores through its converter. All fields are final, and equals, hashCode and toString
 * each use all six fields, so two entities mapped from the same row values compare equal.
 */
package stage;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class StageEntity {
  /**
   * Primary key; inserting a second entity with the same id aborts under the DAO's OR ABORT
   * insert.
   */
  @PrimaryKey
  public final long id;

  public final String name;

  public final String subtitle;

  public final List<String> photos;

  public final List<String> tags;

  public final String stageDetailLink;

  public StageEntity(long id, String name, String subtitle, List<String> photos, List<String> tags, String stageDetailLink) {
    this.id = id;
    this.name = name;
    this.subtitle = subtitle;
    this.photos = photos;
    this.tags = tags;
    this.stageDetailLink = stageDetailLink;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StageEntity)) {
      return false;
    }
    final StageEntity that = (StageEntity) other;
    // Fields are compared in declaration order; Intrinsics.areEqual treats two nulls as equal.
    if (id != that.id) {
      return false;
    }
    if (!Intrinsics.areEqual(name, that.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(subtitle, that.subtitle)) {
      return false;
    }
    if (!Intrinsics.areEqual(photos, that.photos)) {
      return false;
    }
    if (!Intrinsics.areEqual(tags, that.tags)) {
      return false;
    }
    if (!Intrinsics.areEqual(stageDetailLink, that.stageDetailLink)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines all six fields with the usual 31 multiplier, starting from Long.hashCode(id); a
    // null subtitle or stageDetailLink contributes 0.
    int result = Long.hashCode(id);
    result = 31 * result + name.hashCode();
    result = 31 * result + (subtitle == null ? 0 : subtitle.hashCode());
    result = 31 * result + photos.hashCode();
    result = 31 * result + tags.hashCode();
    result = 31 * result + (stageDetailLink == null ? 0 : stageDetailLink.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // For example, an entity with id 1, name "A" and empty lists prints as StageEntity(id=1,
    // name=A, subtitle=null, photos=[], tags=[], stageDetailLink=null).
    return "StageEntity(id=" + id + ", name=" + name + ", subtitle=" + subtitle + ", photos=" + photos + ", tags=" + tags + ", stageDetailLink=" + stageDetailLink + ')';
  }
}
