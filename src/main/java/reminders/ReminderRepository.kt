package reminders

/** The event configuration holder as the reminder settings' view model holds it (EventModule hands it the holder). */
typealias ReminderRepository = recipe.EventConfigurationHolder
