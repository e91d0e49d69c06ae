/*
 * Value holder pairing a reminder interval in minutes with its display text; equality and hashing
 * cover both fields.
 */
package app.reminders2;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderIntervalViewData {

    public final int minutes;

    public final String text;

    public ReminderIntervalViewData(int minutes, String text) {
        this.minutes = minutes;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReminderIntervalViewData)) {
            return false;
        }
        ReminderIntervalViewData reminderIntervalViewData = (ReminderIntervalViewData) other;
        if (this.minutes != reminderIntervalViewData.minutes) {
            return false;
        }
        // Intrinsics.areEqual treats two null texts as equal.
        return Intrinsics.areEqual(this.text, reminderIntervalViewData.text);
    }

    @Override
    public int hashCode() {
        // Example: minutes 15 contributes 15 * 31 = 465, and the text's hash is added to that.
        return (Integer.hashCode(this.minutes) * 31) + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "ReminderIntervalViewData(minutes=" + this.minutes + ", text=" + this.text + ')';
    }
}
