package app.navigation

/** The navigator, under the name the widget collection page takes it by. */
typealias NavigationService = navigation.Navigator
