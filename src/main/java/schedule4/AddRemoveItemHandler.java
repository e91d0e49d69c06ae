/*
 * Handles a selected EventData for the add/remove action: it calls the captured select action with
 * the event and a new AddRemoveItemRef bound to the fragment. A select action of
 * FindItemByIdHandler's shape then looks the item up and, on a match, the reference runs the
 * fragment's onAddRemoveMyScheduleItem.
 */
package schedule4;

import kotlin.Unit;

import app.eventlist.EventData;

import app.schedule2.ScheduleListViewData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qi.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AddRemoveItemHandler extends Lambda implements Function1<EventData, Unit> {
    /**
     * Takes the event plus a callback for the matching ScheduleItem.
     */
    public final Function2<EventData, Function1<? super ScheduleListViewData.ScheduleItem, Unit>, Unit> $selectAction;
    public final ScheduleFragment $this_defineScrollListener;

    public AddRemoveItemHandler(Function2 $captured_local_variable$0, ScheduleFragment $captured_local_variable$1) {
        super(1);
        this.$selectAction = $captured_local_variable$0;
        this.$this_defineScrollListener = $captured_local_variable$1;
    }

    @Override
    public final Unit invoke(EventData selectedItem) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        // A fresh reference is made on each call, holding the fragment as its receiver.
        this.$selectAction.invoke(selectedItem, new AddRemoveItemRef(this.$this_defineScrollListener));
        return Unit.INSTANCE;
    }
}
