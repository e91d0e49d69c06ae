package settings

/** What a widget of a widget collection shows, under the name the activity detail takes it by. */
typealias ResourceProvider = resolver.ResourceProvider
