/*
 * Finds the schedule entry for a selected event in the fragment's current list and, if there is
 * one, hands that ScheduleItem to the listener it was given. SelectItemHandler and
 * AddRemoveItemHandler each call a function of this shape with a different listener, so the lookup
 * is shared while the action differs.
 */
package schedule4;

import kotlin.Unit;

import java.util.Iterator;

import app.eventlist.EventData;

import app.schedule2.ScheduleListViewData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qi.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class FindItemByIdHandler extends Lambda implements Function2<EventData, Function1<? super ScheduleListViewData.ScheduleItem, ? extends Unit>, Unit> {
    /**
     * The view model's list is read on every call, so the lookup always sees the current items.
     */
    public final ScheduleFragment $this_defineScrollListener;

    public FindItemByIdHandler(ScheduleFragment $captured_local_variable$0) {
        super(2);
        this.$this_defineScrollListener = $captured_local_variable$0;
    }

    @Override
    public final Unit invoke(EventData selectedItem, Function1<? super ScheduleListViewData.ScheduleItem, ? extends Unit> listener) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Find the first schedule item with the selected id
        Iterator<? extends ScheduleListViewData> it = this.$this_defineScrollListener.getViewModel().scheduleItems.iterator();
        Object obj;
        // The loop stops with obj set to the first match, or null once the iterator runs out;
        // entries that are not ScheduleItem are skipped.
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                ScheduleListViewData it2 = (ScheduleListViewData) obj;
                // Only the first item with an equal id is taken; later items with the same id are
                // never reached.
                if ((it2 instanceof ScheduleListViewData.ScheduleItem) && ((ScheduleListViewData.ScheduleItem) it2).id == selectedItem.id) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        ScheduleListViewData it3 = (ScheduleListViewData) obj;
        // With an empty list or no match, the listener is not called and the call returns quietly.
        if (it3 != null) {
            listener.invoke((ScheduleListViewData.ScheduleItem) it3);
        }
        return Unit.INSTANCE;
    }
}
