/*
 * Single operation returning a Flow of Notifications fetched from the given URL;
 * NotificationsRepository implements it.
 */
package app.inbox;

import com.allevan.lorroren.inbox.Notifications;

import kotlinx.coroutines.flow.Flow;

public interface NotificationsManager {
    Flow<Notifications> fetchNotifications(String url);
}
