/*
 * Holds the suspended state of a createEventParams call on a ScheduleItemDetailFragment.
 * invokeSuspend stores the resume value in result and calls createEventParams again with this same
 * object.
 */
package scheduledetail;

import ji.ContinuationImpl;
import ji.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFragment", f = "ScheduleItemDetailFragment.kt", l = 98, m = "createEventParams")
public final class ScheduleItemDetailCreateEventParamsContinuation extends ContinuationImpl {
    public Object feature;
    public int label;
    public Object params;
    public Object result;
    /**
     * The fragment that createEventParams is called on when resuming.
     */
    public final ScheduleItemDetailFragment this$0;

    public ScheduleItemDetailCreateEventParamsContinuation(ScheduleItemDetailFragment scheduleItemDetailFragment, Continuation<? super ScheduleItemDetailCreateEventParamsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = scheduleItemDetailFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only bit 31 and leaves the low bits intact, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ScheduleItemDetailFragment.createEventParams(this.this$0, this);
    }
}
