/*
 * Rebuilds the root fragment and publishes root state whenever the configuration changes or a
 * caller asks for fragments. The init collector starts at construction and watches the
 * configuration flow, while observeFragment stores the fragment manager and can start a rebuild
 * itself. updateRootLayout does nothing until both a configuration and a host fragment manager are
 * present. Callers receive the fragments through the shared state's fragment flow.
 */
package app.rootview

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as z_2
import app.content.ContentRepository
import app.content.manager.ContentSource
import app.features.RootFeatures
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConcreteRootLayoutManager (
    val repository: ContentRepository, val rootLayoutStore: RootViewState,
    val configProvider: RootViewConfigurationHolder,
    val stringProvider: ContentSource,
    val scope: CoroutineScope) : RootViewFragmentProvider
{

    // Set by observeFragment; it stays null until then, so earlier rebuilds are skipped.
    var hostActivity: z_2? = null

    init {
        // Each configuration emission waits for the first string value before rebuilding, and
        // collectLatest cancels a rebuild still running when a newer emission arrives.
        scope.launch {
            configProvider.configurationFlow
                .map { stringProvider.stringFlow().first() }
                .collectLatest { updateRootLayout() }
        }
    }

    override fun observeFragment(activity: z_2, skipConfiguration: Boolean): Flow<Fragment> {
        hostActivity = activity
        // When skipConfiguration is true, the returned flow only sees fragments from rebuilds
        // started elsewhere.
        if (!skipConfiguration) {
            scope.launch {
                updateRootLayout()
            }
        }
        // The state holds null until the first root fragment is attached; only fragments are handed on.
        return RootViewState.fragmentFlow.filterNotNull()
    }

    suspend fun updateRootLayout() {
        val config = configProvider.configuration
        val activity = hostActivity
        if (config != null && activity != null) {
            // The fragment is created on the scope's dispatcher. Fragment-manager and state
            // changes then switch to Main.
            val rootFragment = repository.createFragment(config.root)
            withContext(Dispatchers.Main) {
                val features = RootFeatures()
                // The listener is handed a reference to itself
                val listener = Ref.ObjectRef<RootFragmentListener>()
                listener.element = RootFragmentListener(features, listener, rootFragment)
                // Each rebuild registers one more attach listener on the stored fragment manager.
                activity.addFragmentOnAttachListener(listener.element)
                rootLayoutStore.currentFragment.value = features
                // Each rebuild replaces both the features object and the back-press dispatcher in
                // the store.
                rootLayoutStore.backPressedDispatcher = OnBackPressedDispatcher()
            }
        }
    }
}
