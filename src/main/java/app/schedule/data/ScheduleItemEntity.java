/*
 * Room entity for one schedule item, stored as a row of the ScheduleItemEntity table with id as
 * primary key. ScheduleItemDaoImpl binds these fields by position on insert and rebuilds them
 * through the constructor on read. equals, hashCode and toString cover all eight fields.
 */
package app.schedule.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;
import java.util.Objects;

@Entity
public final class ScheduleItemEntity {

    /**
     * The column is named id while the field is itemId; SQL queries and the DAO use the column
     * name.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public final long itemId;
    public final long activityId;
    /**
     * Boxed Long, unlike the two primitive ids, so a row can have no stage.
     */
    public final Long stageId;
    public final String name;
    public final String subtitle;
    public final String description;
    /**
     * Stored as one string column each through the DAO's list converter.
     */
    public final List<String> photos;
    public final List<String> tags;

    public ScheduleItemEntity(
        long itemId,
        long activityId,
        Long stageId,
        String name,
        String subtitle,
        String description,
        List<String> photos,
        List<String> tags
    ) {
        this.itemId = itemId;
        this.activityId = activityId;
        this.stageId = stageId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order with multiplier 31. For example, itemId 1 and
      // activityId 2 give 31*1+2=33 before the remaining fields are folded in.
      int result = Long.hashCode(itemId);
      result = 31 * result + Long.hashCode(activityId);
      result = 31 * result + (stageId == null ? 0 : stageId.hashCode());
      result = 31 * result + name.hashCode();
      result = 31 * result + (subtitle == null ? 0 : subtitle.hashCode());
      result = 31 * result + (description == null ? 0 : description.hashCode());
      result = 31 * result + photos.hashCode();
      result = 31 * result + tags.hashCode();
      return result;
    }

    @Override
    public boolean equals(Object other) {
      // Checks identity first, then compares each field; Objects.equals counts two nulls as equal.
      if (this == other) return true;
      if (!(other instanceof ScheduleItemEntity)) return false;
      ScheduleItemEntity that = (ScheduleItemEntity) other;
      if (itemId != that.itemId) return false;
      if (activityId != that.activityId) return false;
      if (!Objects.equals(stageId, that.stageId)) return false;
      if (!Objects.equals(name, that.name)) return false;
      if (!Objects.equals(subtitle, that.subtitle)) return false;
      if (!Objects.equals(description, that.description)) return false;
      if (!Objects.equals(photos, that.photos)) return false;
      if (!Objects.equals(tags, that.tags)) return false;
      return true;
    }

    @Override
    public String toString() {
      // Labels the primary key id, the column name, rather than itemId.
      return "ScheduleItemEntity(id=" + itemId + ", activityId=" + activityId + ", stageId=" + stageId
          + ", name=" + name + ", subtitle=" + subtitle + ", description=" + description
          + ", photos=" + photos + ", tags=" + tags + ')';
    }
}
