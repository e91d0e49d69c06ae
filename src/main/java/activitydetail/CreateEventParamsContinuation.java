/*
 * Holds the suspended state of ActivityDetailFragment.createEventParams: label tracks where that
 * call resumes, L$0 and L$1 keep values across the suspension, and this$0 is the fragment the call
 * runs on.
 */
package activitydetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.allevan.event.activity.ui.activitydetail.ActivityDetailFragment", f="ActivityDetailFragment.kt", l={170}, m="createEventParams")
public final class CreateEventParamsContinuation
extends ContinuationImpl {
    public int label;
    public Object L$0;
    public Object L$1;
    public Object result;
    public final ActivityDetailFragment this$0;

    public CreateEventParamsContinuation(ActivityDetailFragment activityDetailFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = activityDetailFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label and keeps the incoming result, then hands this same object
        // back to createEventParams.
        this.label |= Integer.MIN_VALUE;
        return ActivityDetailFragment.createEventParams(this.this$0, (Continuation)this);
    }
}
