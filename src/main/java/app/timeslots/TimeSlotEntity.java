/*
 * Room entity for one time slot of a schedule item, keyed by a caller-supplied id and keeping its
 * day, start and end as nullable text; field names differ from column names, which queries and
 * binds use.
 */
package app.timeslots;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

import dbutil.HashUtils;

@Entity
public final class TimeSlotEntity {

    /**
     * No autoGenerate, so the id passed to the constructor is the stored key; two slots with the
     * same id cannot both be inserted.
     */
    @PrimaryKey
    public final long id;
    /**
     * The column both DAO reads filter on.
     */
    public final long scheduleItemId;
    /**
     * Stored as column dayOfEvent; SQL must use that name, not dayOfEventText, as the DAO query
     * and insert statement do.
     */
    @ColumnInfo(name = "dayOfEvent")
    public final String dayOfEventText;
    @ColumnInfo(name = "startDate")
    public final String startDateText;
    @ColumnInfo(name = "endDate")
    public final String endDateText;

    public TimeSlotEntity(final long id, final long scheduleItemId, final String dayOfEventText, final String startDateText, final String endDateText) {
        this.id = id;
        this.scheduleItemId = scheduleItemId;
        this.dayOfEventText = dayOfEventText;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
    }

    /**
     * Two entities are equal only when all five fields match, with a null text equal only to null.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        else if (!(o instanceof TimeSlotEntity)) {
            return false;
        }
        final TimeSlotEntity timeSlotEntity = (TimeSlotEntity)o;
        if (this.id != timeSlotEntity.id) {
            return false;
        }
        if (this.scheduleItemId != timeSlotEntity.scheduleItemId) {
            return false;
        }
        if (!Objects.equals(this.dayOfEventText, timeSlotEntity.dayOfEventText)) {
            return false;
        }
        if (!Objects.equals(this.startDateText, timeSlotEntity.startDateText)) {
            return false;
        }
        if (!Objects.equals(this.endDateText, timeSlotEntity.endDateText)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        final int hashCode = Long.hashCode(this.id);
        final int hashCode2 = Long.hashCode(this.scheduleItemId);
        final String startDateText = this.startDateText;
        int hashCode3 = 0;
        int hashCode4;
        if (startDateText == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = startDateText.hashCode();
        }
        final String endDateText = this.endDateText;
        if (endDateText != null) {
            hashCode3 = endDateText.hashCode();
        }
        // id and scheduleItemId are folded first, e.g. id 5 and scheduleItemId 7 give (5*31 +
        // 7)*31 = 5022, which HashUtils.combine takes with dayOfEventText; start and end then
        // follow with 31 multipliers, null counting as 0.
        return (HashUtils.combine(this.dayOfEventText, (hashCode * 31 + hashCode2) * 31, 31) + hashCode4) * 31 + hashCode3;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TimeSlotEntity(id=");
        sb.append(this.id);
        sb.append(", scheduleItemId=");
        sb.append(this.scheduleItemId);
        sb.append(", dayOfEventText=");
        sb.append(this.dayOfEventText);
        sb.append(", startDateText=");
        sb.append(this.startDateText);
        sb.append(", endDateText=");
        sb.append(this.endDateText);
        sb.append(')');
        return sb.toString();
    }

}
