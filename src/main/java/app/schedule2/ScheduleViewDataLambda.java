/*
 * Coroutine body that returns the schedule items for one selected day. invoke copies the item
 * list, selected set and day into a new instance sharing the same view model, then runs
 * invokeSuspend with Unit. The items first pass through the view model's filterByFavourites with
 * the current filterEnabled value. Only those whose time slot's day equals the given ZonedDateTime
 * are kept, in their original order.
 */
package app.schedule2;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ji.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import schedule.timed.TimedScheduleItem;

public final class ScheduleViewDataLambda extends SuspendLambda implements Function4 {

    public Object items;
    public Object selected;
    public Object time;
    public final ScheduleListViewModel viewModel;

    public ScheduleViewDataLambda(ScheduleListViewModel scheduleListViewModel, Continuation<? super ScheduleViewDataLambda> continuation) {
        super(4, (Continuation) continuation);
        this.viewModel = scheduleListViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ScheduleViewDataLambda scheduleViewDataLambda = new ScheduleViewDataLambda(this.viewModel, (Continuation) obj4);
        scheduleViewDataLambda.items = (List) obj;
        scheduleViewDataLambda.selected = (Set) obj2;
        scheduleViewDataLambda.time = (ZonedDateTime) obj3;
        return scheduleViewDataLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        Set set = (Set) this.selected;
        ZonedDateTime zonedDateTime = (ZonedDateTime) this.time;
        ScheduleListViewModel scheduleListViewModel = this.viewModel;
        // filterEnabled is read when this body runs, so the filter uses whatever value it holds at
        // that moment.
        List<TimedScheduleItem> listFilterByFavourites = scheduleListViewModel.filterByFavourites(list, set, scheduleListViewModel.filterEnabled.getValue().booleanValue());
        ArrayList arrayList = new ArrayList();
        // Keep only the items on the selected day.
        for (Object obj2 : listFilterByFavourites) {
            // areEqual uses ZonedDateTime.equals, so a day in another zone or offset does not
            // match even at the same instant; a null day matches only items whose dayOfEvent is
            // null.
            if (Intrinsics.areEqual(((TimedScheduleItem) obj2).timeSlot.dayOfEvent, zonedDateTime)) {
                arrayList.add(obj2);
            }
        }
        return arrayList;
    }
}
