/*
 * A function object bound to one ScheduleFragment that runs its onScheduleItemClick on the
 * schedule item it receives.
 */
package schedule4;

import kotlin.Unit;

import app.schedule2.ScheduleListViewData;

import kotlin.jvm.functions.Function1;

import qi.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemClickRef extends FunctionReference implements Function1<ScheduleListViewData.ScheduleItem, Unit> {
    public ScheduleItemClickRef(Object p0) {
        // Passes arity, the fragment as receiver, and the target method's name and signature to
        // the base class; invoke casts the stored receiver back to ScheduleFragment.
        super(1, p0, ScheduleFragment.class, "onScheduleItemClick", "onScheduleItemClick(Lcom/allevan/event/scheduleItem/viewmodel/schedule/ScheduleListViewData$ScheduleItem;)V", 0);
    }

    @Override
    public final Unit invoke(ScheduleListViewData.ScheduleItem p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ScheduleFragment) this.receiver).onScheduleItemClick(p0);
        return Unit.INSTANCE;
    }
}
