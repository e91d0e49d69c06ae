package analytics

/**
 * The reminders service as the reminder settings' view model holds it (EventModule hands it the
 * ScheduleRemindersService): `select(minutes)` stores the chosen interval.
 */
typealias PushNotificationsAnalytics = reminders.ScheduleRemindersService
