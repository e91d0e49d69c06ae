package app.ui.bind

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/** The fragment's view model of type [T], built from the container with the [parameters] it gives when first read. */
inline fun <reified T : ViewModel> Fragment.injectedViewModels(noinline parameters: () -> List<Any?>): Lazy<T> =
    viewModels { ViewModelFactory(*parameters().toTypedArray()) }
