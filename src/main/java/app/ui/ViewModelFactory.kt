package app.ui

/**
 * app.ui.bind.ViewModelFactory under the name a map or list screen resolves it by, built with the
 * screen's [parameters] (its filtering).
 */
class ViewModelFactory(parameters: Array<out Any?>) : app.ui.bind.ViewModelFactory(*parameters)
