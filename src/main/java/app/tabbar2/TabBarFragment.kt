/*
 * Builds a bottom navigation menu from tab layout data, which is kept as JSON in the arguments. It
 * shows the selected tab's resolved feature fragment in the child container. A tap on a tab is
 * tracked, then showTab resolves the feature through the view model, clears the child back stack
 * and replaces the container. selectedIndex changes only when that succeeds, and it is saved
 * across recreation.
 */
package app.tabbar2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dependency.ArgumentsHolder
import app.features.FeatureLayoutHost
import app.navigation.redirect.RedirectionHashProvider
import app.tabbar.FeatureResolverViewModel
import app.tabbar.TabBarViewData
import app.ui.bindings.MainBinding
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.tabBar.TabBarLayoutData
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import localization.LocalizationService
import metrics.aggregate.MetricsPlugin
import kotlin.reflect.KClass

/**
 * The tab bar: a bottom navigation over the container that shows the selected tab's feature. Each
 * tab's feature is resolved through [FeatureResolverViewModel] when the tab is shown; features
 * pushed from a tab are laid out in the same container, on this fragment's child back stack, which
 * a tap on another tab clears. Its layout data travels in the arguments, as JSON; the selected tab
 * is kept in the saved state.
 */
class TabBarFragment() : Fragment(R.layout.tab_bar_fragment), FeatureLayoutHost<TabBarFragment>, RedirectionHashProvider {

    /**
     * Android recreates fragments through the no-argument constructor, so the data has to live in
     * the arguments to survive that.
     */
    constructor(data: TabBarLayoutData) : this() {
        arguments = Bundle().apply { putString(LAYOUT_DATA, ServiceLocator.get<Json>().encodeToString(data)) }
    }

    val layoutData: TabBarLayoutData by lazy {
        // Decoded on first use; this throws if the fragment has no arguments or the JSON string is
        // missing.
        ServiceLocator.get<Json>().decodeFromString(TabBarLayoutData.serializer(), requireArguments().getString(LAYOUT_DATA)!!)
    }

    /** The view model the tab bar module provides under its class. */
    private val viewModel: FeatureResolverViewModel by viewModels {
        // A custom factory is needed because the view model comes from the service locator, not
        // from its own constructor.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ServiceLocator.resolve(ViewModel::class as KClass<Any>, FeatureResolverViewModel::class.java, ArgumentsHolder()).second as T
        }
    }

    /** The index of the tab shown; a tab whose feature doesn't resolve is not selected. */
    var selectedIndex = 0
        private set

    override fun getContainerId(): Int = R.id.fragment_container

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without saved state the current value, 0 at first, stays.
        selectedIndex = savedInstanceState?.getInt(SELECTED_INDEX) ?: selectedIndex
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_INDEX, selectedIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MainBinding(
            view as RelativeLayout,
            ViewCompat.requireViewById(view, R.id.bottom_nav_fragment_holder),
            ViewCompat.requireViewById(view, R.id.bottom_navigation),
            ViewCompat.requireViewById(view, R.id.fragment_container),
        )
        val viewData = TabBarViewData(selectedIndex, layoutData.tabs)
        val localizer = ServiceLocator.get<LocalizationService>()
        val menu = binding.bottomNavigation.menu
        // Each item's id and order are its tab index, so selectTab can use itemId directly as an
        // index into tabs.
        viewData.items.forEachIndexed { index, item ->
            setupMenuItem(menu.add(Menu.NONE, index, index, ServiceLocator.localize(localizer, item.title)))
        }
        // A restored index outside the tabs, say 3 with three tabs, leaves the menu's default
        // selection as it is.
        if (viewData.selectedIndex in viewData.items.indices) {
            // This is set before the listener is attached, so the restore does not go through
            // selectTab and is not tracked.
            binding.bottomNavigation.selectedItemId = viewData.selectedIndex
        }
        // When the tab's feature does not resolve, returning false from the listener keeps the
        // previous item highlighted.
        binding.bottomNavigation.setOnItemSelectedListener { selectTab(it.itemId) }
        // The child fragments outlive the view (under a pushed feature, say): the shown tab's
        // feature is resolved only when the container holds none.
        if (childFragmentManager.findFragmentById(containerId) == null) {
            showTab(selectedIndex)
        }
    }

    /** Each tap is tracked; a tap on another tab shows that tab's feature, if it resolves. */
    private fun selectTab(index: Int): Boolean {
        val item = layoutData.tabs[index]
        ServiceLocator.get<MetricsPlugin>().track(TabBarTapEvent(item.title))
        // A tap on the tab already shown is tracked but changes nothing.
        if (index == selectedIndex) {
            return true
        }
        // selectedIndex is left as it was, so the shown feature and the saved index still agree.
        if (!showTab(index)) {
            return false
        }
        selectedIndex = index
        return true
    }

    private fun showTab(index: Int): Boolean {
        // An index beyond the tabs, or a feature that resolves to no fragment, shows nothing and
        // reports false.
        val item = layoutData.tabs.getOrNull(index) ?: return false
        val fragment = viewModel.resolveFragment(item.feature) ?: return false
        // Popping with a null name and INCLUSIVE removes every entry on the child back stack, so
        // the features pushed from the previous tab go too.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
        return true
    }

    /** The tab's icon: the placeholder, until the content brings icons. */
    private fun setupMenuItem(menuItem: MenuItem) {
        val icons = flowOf(ContextCompat.getDrawable(requireContext(), R.drawable.tab_icon))
        // Launched in the view's lifecycle scope, so the collection stops when the view is
        // destroyed.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch {
            icons.collectLatest(MenuItemIconUpdater(menuItem, null) as suspend (Drawable?) -> Unit)
        }
    }

    private companion object {
        /**
         * Bundle keys: the layout JSON in the arguments and the tab index in the saved state.
         */
        const val LAYOUT_DATA = "layoutData"
        const val SELECTED_INDEX = "selectedIndex"
    }
}
