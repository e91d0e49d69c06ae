/*
 * Two callbacks make up the contract, and select is a default that routes to the first.
 */
package reminders;

/**
 * The session reminders service as EventModule binds it (ConcreteScheduleRemindersService):
 * onReminderTriggered stores the chosen interval, onReminderDismissed starts following content,
 * interval and My Schedule to keep the reminder work up to date.
 */
public interface ScheduleRemindersService {
    void onReminderTriggered(int reminderId);

    void onReminderDismissed();

    /** The interval (minutes before a session) chosen in the reminder settings, stored as onReminderTriggered does. */
    default void select(int minutes) {
        // The minutes are passed as the reminder id, e.g. select(15) calls
        // onReminderTriggered(15).
        onReminderTriggered(minutes);
    }
}
