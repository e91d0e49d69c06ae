/*
 * Holds one schedule event. equals, hashCode and toString cover seven constructor fields. Two
 * other fields, computedEndDate and position, can be changed and are left out of all three, so
 * setting them never changes equality.
 */
package app.eventlist;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashUtils;

public final class EventData {
    /**
     * Filled in after construction. getComputedEndDate throws until it has been assigned.
     */
    public ZonedDateTime computedEndDate;
    public final ZonedDateTime endDate;
    public final long id;
    public final boolean isInMySchedule;
    public final String name;
    /**
     * Starts at -1, set by the constructor, and is changed by callers afterwards.
     */
    public int position;
    public final ZonedDateTime startDate;
    public final Long stageId;
    public final String stageLabel;

    public EventData(long j, String str, Long l, String str2, boolean z, ZonedDateTime zonedDateTime, ZonedDateTime zonedDateTime2) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.id = j;
        this.name = str;
        this.stageId = l;
        this.stageLabel = str2;
        this.isInMySchedule = z;
        this.startDate = zonedDateTime;
        this.endDate = zonedDateTime2;
        this.position = -1;
    }

    public final ZonedDateTime getComputedEndDate() {
        ZonedDateTime zonedDateTime = this.computedEndDate;
        if (zonedDateTime != null) {
            return zonedDateTime;
        }
        // Raises the standard uninitialized-property exception; the trailing throw is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("computedEndDate");
        throw null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventData)) {
            return false;
        }
        EventData eventData = (EventData) obj;
        if (this.id != eventData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, eventData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stageId, eventData.stageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stageLabel, eventData.stageLabel)) {
            return false;
        }
        if (this.isInMySchedule != eventData.isInMySchedule) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, eventData.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, eventData.endDate)) {
            return false;
        }
        return true;
    }

    /**
     * startDate is hashed without a null check, so hashCode throws if startDate is null, even
     * though equals tolerates a null startDate.
     */
    public int hashCode() {
        int hashCode = Long.hashCode(this.id) * 31;
        int a = HashUtils.combine(this.name, hashCode, 31);
        Long l = this.stageId;
        int hashCode2 = (a + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.stageLabel;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        int i = this.isInMySchedule ? 1 : 0;
        // The flag contributes 1 when true and 0 when false.
        int hashCode4 = (hashCode3 + (i != 0 ? 1 : i)) * 31;
        int hashCode5 = (this.startDate.hashCode() + hashCode4) * 31;
        ZonedDateTime zonedDateTime = this.endDate;
        return hashCode5 + (zonedDateTime != null ? zonedDateTime.hashCode() : 0);
    }

    public String toString() {
        StringBuilder a = androidx.activity.c_2.a("EventData(id=");
        a.append(this.id);
        a.append(", name=");
        a.append(this.name);
        a.append(", stageId=");
        a.append(this.stageId);
        a.append(", stageLabel=");
        a.append((Object) this.stageLabel);
        a.append(", isInMySchedule=");
        a.append(this.isInMySchedule);
        a.append(", startDate=");
        a.append(this.startDate);
        a.append(", endDate=");
        a.append(this.endDate);
        a.append(')');
        return a.toString();
    }
}
