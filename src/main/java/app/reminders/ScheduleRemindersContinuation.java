/*
 * Continuation object for the suspend function ConcreteScheduleRemindersService.scheduleReminders,
 * whose public fields that function reads and writes.
 */
package app.reminders;

import kotlin.coroutines.Continuation;

import ji.ContinuationImpl;
import ji.DebugMetadata;

@DebugMetadata(
        c = "com.allevan.event.reminders.ConcreteScheduleRemindersService",
        f = "ConcreteScheduleRemindersService.kt",
        l = {96,97},
        m = "scheduleReminders"
)
public final class ScheduleRemindersContinuation extends ContinuationImpl {

    public Object result;
    // Bit flags; invokeSuspend sets the top bit with Integer.MIN_VALUE, so 0 becomes 0x80000000
    // and other bits stay as they were.
    public int resultFlags;
    public final ConcreteScheduleRemindersService service;
    public Object data;
    public int index;
    public Object params;

    public ScheduleRemindersContinuation(ConcreteScheduleRemindersService service,
                                         Continuation<? super ScheduleRemindersContinuation> continuation) {
        super(continuation);
        this.service = service;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is stored for scheduleReminders to read when it re-enters.
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.resultFlags |= Integer.MIN_VALUE;
        // Passes itself as the continuation and returns whatever scheduleReminders returns.
        return ConcreteScheduleRemindersService.scheduleReminders(this.service, 0, null, this);
    }
}
