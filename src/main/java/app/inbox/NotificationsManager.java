package app.inbox;

import com.allevan.lorroren.inbox.Notifications;

import flow.Flow;

public interface NotificationsManager {
    /**
     * Returns the notifications at the given URL as a Flow of decoded Notifications.
     */
    Flow<Notifications> fetchNotifications(String url);
}
