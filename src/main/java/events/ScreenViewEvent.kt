package events

/** tracking.ScreenViewEvent, under the package the activities list imports it from. */
typealias ScreenViewEvent = tracking.ScreenViewEvent
