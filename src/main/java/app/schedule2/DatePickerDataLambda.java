/*
 * Coroutine body that turns schedule items and a selected set into the sorted list of distinct
 * days they fall on. invoke copies its first two arguments into a new instance sharing the same
 * view model, with the third as its continuation, and runs invokeSuspend with Unit at once.
 * invokeSuspend passes the items through the view model's filterByFavourites, using the current
 * filterEnabled value, takes each remaining item's time slot and collects the slots' days.
 */
package app.schedule2;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import ji.SuspendLambda;
import kotlin.jvm.functions.Function3;

import schedule.timed.TimedScheduleItem;

import schedule.timeslot.TimeSlot;

public final class DatePickerDataLambda extends SuspendLambda implements Function3 {

    public Object items;
    public Object selected;
    public final app.schedule2.ScheduleListViewModel viewModel;

    public DatePickerDataLambda(app.schedule2.ScheduleListViewModel scheduleListViewModel, Continuation<? super DatePickerDataLambda> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = scheduleListViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps the items and selected fields of one run apart from any
        // other run.
        DatePickerDataLambda datePickerDataLambda = new DatePickerDataLambda(this.viewModel, (Continuation) obj3);
        datePickerDataLambda.items = (List) obj;
        datePickerDataLambda.selected = (Set) obj2;
        return datePickerDataLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj is a failed Result; when reached through invoke it is Unit, so this
        // passes.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        Set set = (Set) this.selected;
        app.schedule2.ScheduleListViewModel scheduleListViewModel = this.viewModel;
        List<TimedScheduleItem> listFilterByFavourites = scheduleListViewModel.filterByFavourites(list, set, scheduleListViewModel.filterEnabled.getValue().booleanValue());
        // Presizes the list to the filtered list's size (10 if it were not a Collection).
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listFilterByFavourites, 10));
        Iterator<TimedScheduleItem> it = listFilterByFavourites.iterator();
        while (it.hasNext()) {
            arrayList.add(((TimedScheduleItem) it.next()).timeSlot);
        }
        // Group the time slots by day; the distinct days are the result.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // Keys use ZonedDateTime.equals, which compares date-time, offset and zone, so the
            // same instant in two zones gives two separate days.
            ZonedDateTime zonedDateTime = ((TimeSlot) next).dayOfEvent;
            Object group = linkedHashMap.get(zonedDateTime);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(zonedDateTime, group);
            }
            ((List) group).add(next);
        }
        // Example: slots on days D2, D1, D2 give [D1, D2] in ZonedDateTime natural order; an empty
        // filtered list gives an empty list.
        return CollectionsKt.sorted(linkedHashMap.keySet());
    }
}
