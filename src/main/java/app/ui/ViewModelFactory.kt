package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ServiceLocator

/**
 * Builds a screen's view model from the container with the screen's [parameters] (a map or list
 * screen's filtering): the ViewModel binding tagged with the view model's class.
 */
class ViewModelFactory(private val parameters: Array<out Any?>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(ServiceLocator.resolve<ViewModel>(modelClass, *parameters))!!
}
