/*
 * Parses each notification's date with the view model's formatter, shifts it to the given zone and
 * compares the second argument against the first, so the later instant sorts earlier. Example:
 * first at 10:00Z and second at 09:00Z gives a negative result, placing first ahead. A date that
 * does not match the formatter's pattern makes ZonedDateTime.parse throw DateTimeParseException.
 */
package app.inbox;

import com.allevan.lorroren.inbox.Notifications;

import kotlin.comparisons.ComparisonsKt;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;

// Orders notifications from newest to oldest
public final class NotificationTimeComparator<T> implements Comparator<T> {

    public final ZoneId timezone;
    public final NotificationsViewModel viewModel;

    public NotificationTimeComparator(NotificationsViewModel notificationsViewModel, ZoneId zoneId) {
        this.viewModel = notificationsViewModel;
        this.timezone = zoneId;
    }

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(ZonedDateTime.parse(((Notifications.Notification) second).date,
                this.viewModel.dateFormatter).withZoneSameInstant(this.timezone),
                ZonedDateTime.parse(((Notifications.Notification) first).date,
                        this.viewModel.dateFormatter).withZoneSameInstant(this.timezone));
    }
}
