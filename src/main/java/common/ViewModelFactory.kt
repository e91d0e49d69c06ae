package common

/** app.ui.bind.ViewModelFactory under the name the activity detail resolves it by. */
open class ViewModelFactory : app.ui.bind.ViewModelFactory()
