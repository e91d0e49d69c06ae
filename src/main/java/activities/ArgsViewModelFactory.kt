package activities

/**
 * app.ui.bind.ViewModelFactory under the name the activities list resolves it by, built with the
 * list's [args] (its filtering).
 */
class ArgsViewModelFactory(args: List<Any?>) : app.ui.bind.ViewModelFactory(*args.toTypedArray())
