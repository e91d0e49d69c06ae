package reminders;

/**
 * The session reminders service as EventModule binds it (ConcreteScheduleRemindersService):
 * onReminderTriggered stores the chosen interval, onReminderDismissed starts following content,
 * interval and My Schedule to keep the reminder work up to date.
 */
public interface ScheduleRemindersService {
    void onReminderTriggered(int reminderId);

    void onReminderDismissed();
}
