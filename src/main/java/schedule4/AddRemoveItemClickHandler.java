/*
 * A view click listener for one schedule row that forwards the row's captured ScheduleItem to the
 * owning adapter's onAddRemove callback. The adapter field is read at click time, so the callback
 * used is whichever one onAddRemove holds then.
 */
package schedule4;

import android.view.View;

import kotlin.Unit;

import app.schedule2.ScheduleListViewData;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AddRemoveItemClickHandler extends Lambda implements Function1<View, Unit> {
    public final ScheduleListAdapter $owner;
    public final ScheduleListViewData.ScheduleItem $item;

    public AddRemoveItemClickHandler(ScheduleListAdapter $captured_local_variable$0, ScheduleListViewData.ScheduleItem $captured_local_variable$1) {
        super(1);
        this.$owner = $captured_local_variable$0;
        this.$item = $captured_local_variable$1;
    }

    @Override
    public final Unit invoke(View it) {
        // The clicked view is only null-checked; the item comes from the captured field.
        Intrinsics.checkNotNullParameter(it, "it");
        this.$owner.onAddRemove.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
