/*
 * Resolves the fragment's view model lazily: the first access builds a ViewModelProvider on the
 * fragment whose factory resolves the ViewModel tagged with the requested class. modelClass.cast
 * throws if the bound object has another type, and !! throws on null.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ServiceLocator

/**
 * The fragment's view model of type [T], kept across configuration changes; the container builds it
 * from the ViewModel binding tagged with T's class (as the features' modules bind them).
 */
inline fun <reified T : ViewModel> Fragment.viewModel(): Lazy<T> = lazy {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            modelClass.cast(ServiceLocator.resolve<ViewModel>(modelClass))!!
    }
    ViewModelProvider(this, factory)[T::class.java]
}
