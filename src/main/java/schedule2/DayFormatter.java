package schedule2;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import schedule.timeslot.TimeSlot;

/** The day a schedule row falls on, as the list's rows keep it: the slot's day of the event, written out in full. */
public final class DayFormatter {
    private DayFormatter() {
    }

    public static String formatDay(TimeSlot timeSlot) {
        // Uses the full localized date style of the default formatting locale, with no zone
        // conversion, unlike ScheduleItemViewDataFactory.
        return timeSlot.dayOfEvent.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL));
    }
}
