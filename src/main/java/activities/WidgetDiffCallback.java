/*
 * Diff rules for two list types, with the type chosen by kind. Kind 0 handles ActivityItem rows,
 * and any other kind casts both items to ScheduleItem. Because of these casts, passing the wrong
 * kind of items throws ClassCastException.
 */
package activities;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import schedule.ScheduleItem;

public final class WidgetDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Fixed at construction and read on every comparison; it selects which branch of a and b runs.
     */
    public final int kind;

    public WidgetDiffCallback(int i) {
        this.kind = i;
    }

    // Kind 0 compares activity cards, any other kind compares schedule rows.
    @Override
    public boolean a(Object obj, Object obj2) {
        // Returns true only for two CardItems that are fully equal. Widget rows, mixed pairs, and
        // every item under a non-zero kind give false.
        switch (this.kind) {
            case 0:
                if (((ActivityItem) obj) instanceof ActivityItem.CardItem) {
                    if (((ActivityItem) obj2) instanceof ActivityItem.CardItem) {
                        return Intrinsics.areEqual((ActivityItem.CardItem) obj, (ActivityItem.CardItem) obj2);
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean b(Object obj, Object obj2) {
        // Matches identity, not content. Two CardItems match when their ids are equal, so a card
        // whose name changed but whose id did not still counts as the same row. Widget rows never
        // match.
        switch (this.kind) {
            case 0:
                ActivityItem activityItem = (ActivityItem) obj;
                ActivityItem activityItem2 = (ActivityItem) obj2;
                boolean z = true;
                if (activityItem instanceof ActivityItem.CardItem) {
                    if (activityItem2 instanceof ActivityItem.CardItem) {
                        if (((ActivityItem.CardItem) activityItem).id != ((ActivityItem.CardItem) activityItem2).id) {
                            z = false;
                        }
                        return z;
                    }
                }
                return false;
            default:
                ScheduleItem scheduleItem = (ScheduleItem) obj;
                ScheduleItem scheduleItem2 = (ScheduleItem) obj2;
                if (scheduleItem instanceof ScheduleItem.HeaderItem) {
                    // Headers match when their startTime values are equal and sessions match when
                    // their ids are equal. A header and a session never match each other.
                    if (!(scheduleItem2 instanceof ScheduleItem.HeaderItem) || !Intrinsics.areEqual(((ScheduleItem.HeaderItem) scheduleItem).startTime, ((ScheduleItem.HeaderItem) scheduleItem2).startTime)) {
                        return false;
                    }
                    return true;
                } else if (scheduleItem instanceof ScheduleItem.SessionItem) {
                    if (!(scheduleItem2 instanceof ScheduleItem.SessionItem) || ((ScheduleItem.SessionItem) scheduleItem).id != ((ScheduleItem.SessionItem) scheduleItem2).id) {
                        return false;
                    }
                    return true;
                } else {
                    return false;
                }
        }
    }
}
