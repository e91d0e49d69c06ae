package app

/** A name of ServiceLocator, the holder of the installed root. */
typealias App = app.util.ServiceLocator
