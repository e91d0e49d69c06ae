package app.ui.bind

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ServiceLocator

/**
 * Builds a fragment's view model from the container: the ViewModel binding tagged with the view
 * model's class, as the features' modules bind them.
 */
open class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(ServiceLocator.resolve<ViewModel>(modelClass))!!
}
