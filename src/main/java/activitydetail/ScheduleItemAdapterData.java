/*
 * Wraps one schedule item's view data with two display flags and gives value equality over all
 * three fields, which ItemDiffCallback uses to detect content changes.
 */
package activitydetail;

import kotlin.jvm.internal.Intrinsics;
import schedule2.ScheduleItemViewData;

public final class ScheduleItemAdapterData {
    public final ScheduleItemViewData scheduleItemData;
    public final boolean showTime;
    public final boolean showStage;

    public ScheduleItemAdapterData(ScheduleItemViewData scheduleItemViewData, boolean bl, boolean bl2) {
        Intrinsics.checkNotNullParameter(scheduleItemViewData, (String)"scheduleItemData");
        this.scheduleItemData = scheduleItemViewData;
        this.showTime = bl;
        this.showStage = bl2;
    }

    public String toString() {
        return "ScheduleItemAdapterData(scheduleItemData=" + this.scheduleItemData + ", showTime=" + this.showTime + ", showStage=" + this.showStage + ")";
    }

    public int hashCode() {
        // Each flag adds 1 when true before the next multiply by 31: flags true and false give
        // (h*31+1)*31, where h is the item data's hash.
        int n = this.scheduleItemData.hashCode() * 31;
        boolean bl = this.showTime;
        n = (n + (bl ? 1 : 0)) * 31;
        boolean bl2 = this.showStage;
        return n + (bl2 ? 1 : 0);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScheduleItemAdapterData)) {
            return false;
        }
        ScheduleItemAdapterData scheduleItemAdapterData = (ScheduleItemAdapterData)object;
        // The flags take part, so toggling showTime alone makes the diff callback redraw the row
        // while still treating it as the same item.
        return Intrinsics.areEqual((Object)this.scheduleItemData, (Object)scheduleItemAdapterData.scheduleItemData) && this.showTime == scheduleItemAdapterData.showTime && this.showStage == scheduleItemAdapterData.showStage;
    }
}
