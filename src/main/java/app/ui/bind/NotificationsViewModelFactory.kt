package app.ui.bind

/** The view model factory under the name the reminder settings resolve it by. */
typealias NotificationsViewModelFactory = ViewModelFactory
