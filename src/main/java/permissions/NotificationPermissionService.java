package permissions;

import app.settings.SettingsRepository;

/** The notification permission's state under the name the event module resolves it by; app.settings.PermissionService is one. */
public interface NotificationPermissionService extends SettingsRepository {
}
