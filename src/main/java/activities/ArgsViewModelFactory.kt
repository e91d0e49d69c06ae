package activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ServiceLocator

/**
 * Builds a fragment's view model from the container with [args]: the ViewModel binding tagged with
 * the view model's class, resolved with those arguments (the activities list's filtering).
 */
class ArgsViewModelFactory(private val args: List<Any?>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(ServiceLocator.resolve<ViewModel>(modelClass, *args.toTypedArray()))!!
}
