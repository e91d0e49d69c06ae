package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.ServiceLocator
import com.allevan.lorroren.search.logic.SearchProviderInfo
import lorroren.search.SearchViewModel

/** Builds the search's view model over [providers] from its ViewModel binding (SearchFeatureModule). */
fun searchViewModelFactory(providers: List<SearchProviderInfo>): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            modelClass.cast(ServiceLocator.resolve<ViewModel>(SearchViewModel::class.java, providers))!!
    }
