/*
 * Holds the suspended state of ActivityDetailViewModel's toSortedScheduleItemsViewData. The seven
 * L$ fields keep its locals, result and label record where it stopped, and invokeSuspend re-enters
 * that method with this object as its continuation.
 */
package app.activity.detail;

import kotlin.coroutines.Continuation;

import ji.ContinuationImpl;
import ji.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.activity.viewmodel.activitydetail.ActivityDetailViewModel", f = "ActivityDetailViewModel.kt", l = {68, 68}, m = "toSortedScheduleItemsViewData")
public final class SortedScheduleContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object result;
    public int label;
    public final ActivityDetailViewModel this$0;

    public SortedScheduleContinuation(ActivityDetailViewModel activityDetailViewModel, Continuation<? super SortedScheduleContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = activityDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the value or failure that the awaited call produced, so the re-entered method can
        // read it.
        this.result = value;
        // Setting the sign bit flags this call as a resume; the lower bits of label still hold the
        // suspension point.
        this.label |= Integer.MIN_VALUE;
        return ActivityDetailViewModel.access$toSortedScheduleItemsViewData(this.this$0, null, null, this);
    }
}
