package app.reminders;

/**
 * Callbacks for a reminder firing, with its id, or being dismissed.
 */
public interface ReminderListener {
    void onReminderTriggered(int reminderId);

    void onReminderDismissed();
}
