package app.resources

/** The widget collections of the content by name, under the name the schedule item detail takes them by. */
typealias SettingsRepository = settings.SettingsRepository

/** What a widget of a widget collection shows, under the name the schedule item detail takes it by. */
typealias ResourceProvider = resolver.ResourceProvider
