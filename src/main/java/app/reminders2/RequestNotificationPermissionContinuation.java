/*
 * Continuation object that lets RemindersFragment.applyReminderSelection suspend and later resume
 * with the state it needs.
 */
package app.reminders2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.event.reminders.ui.RemindersFragment", f = "RemindersFragment.kt", l = {119, 119}, m = "requestNotificationPermission")
public final class RequestNotificationPermissionContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public boolean Z$0;
    public Object result;
    public final RemindersFragment this$0;
    // The resume point. invokeSuspend sets its sign bit before re-entering, so the called function
    // can tell a resumption from a first call.
    public int label;

    public RequestNotificationPermissionContinuation(RemindersFragment remindersFragment, Continuation<? super RequestNotificationPermissionContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = remindersFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the suspended step completed with, then re-enters
        // applyReminderSelection with this same continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RemindersFragment.applyReminderSelection(this.this$0, 0, this);
    }
}
