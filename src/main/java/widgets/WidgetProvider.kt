package widgets

/** The notification permission's state as the reminder settings' view model holds it (EventModule hands it the NotificationPermissionService). */
typealias WidgetProvider = app.settings.SettingsRepository
