/*
 * Callbacks for a reminder firing by id or being dismissed.
 */
package app.reminders;

public interface ReminderListener extends reminders.ScheduleRemindersService {
    void onReminderTriggered(int reminderId);

    void onReminderDismissed();
}
