/*
 * One-argument function that forwards a tap to the host's onScheduleItemTap callback with the
 * bound item's inner ScheduleItemViewData, using the view only for a null check, and returns Unit.
 */
package activitydetail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScheduleItemClickAction
extends Lambda
implements Function1 {
    public final ScheduleItemAdapterData $scheduleItemData;
    public final ScheduleItemHost $host;

    public ScheduleItemClickAction(ScheduleItemHost scheduleItemHost, ScheduleItemAdapterData scheduleItemAdapterData) {
        super(1);
        this.$host = scheduleItemHost;
        this.$scheduleItemData = scheduleItemAdapterData;
    }

    public Object invoke(Object object) {
        // A null view throws here, before the host callback runs.
        Intrinsics.checkNotNullParameter((View)object, "it");
        this.$host.onScheduleItemTap.invoke(this.$scheduleItemData.scheduleItemData);
        return Unit.INSTANCE;
    }
}
