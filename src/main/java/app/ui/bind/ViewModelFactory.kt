/*
 * Looks up view models in the service locator, tagged by the requested class and passed the params
 * this factory holds.
 */
package app.ui.bind

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ServiceLocator

/**
 * Builds a fragment's view model from the container: the ViewModel binding tagged with the view
 * model's class, as the features' modules bind them, with the params this factory was resolved with.
 */
open class ViewModelFactory(private vararg val params: Any?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(ServiceLocator.resolve<ViewModel>(modelClass, *params))!!
}
