/*
 * Shows a collection of widgets, with an optional header, in a recycler view, driven by
 * WidgetCollectionLayoutData that is either passed in or decoded from a JSON string. Once the view
 * exists, widget loading runs in the view lifecycle scope and restarts each time the view reaches
 * STARTED, while the top bar is set up in a separate coroutine. The built widget map is kept in
 * the view model, so restarts reuse it. The toolbar controller is chosen by whether the layout has
 * a header or a top bar.
 */
package app.widgetcollection

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.m0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsService
import navigation.Screen
import app.analytics.screen.ScreenTracking
import app.configuration.ConfigurationService
import app.util.ServiceLocator
import app.layout.LayoutData
import app.navigation.NavigationService
import app.navigation.redirect.RedirectionHashProvider
import app.theme.AppFonts
import app.recipe.di.AppTheme
import app.ui.bindings.WidgetCollectionFragmentBinding
import app.ui.fragment.BaseFragment
import app.ui.text.TextStyle
import app.toolbar.menu.CollapsingToolbarController
import app.toolbar.menu.CustomBackToolbarController
import app.toolbar.menu.ToolbarController
import app.viewmodel.WidgetCollectionViewModel
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.ui.viewBinding
import com.allevan.lorroren.widgets.WidgetCollectionLayoutData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class WidgetCollectionFragment(
    layoutData: WidgetCollectionLayoutData?
) : BaseFragment<WidgetCollectionLayoutData>(
    layoutData
), RedirectionHashProvider {

    override val binding: WidgetCollectionFragmentBinding by viewBinding(WidgetCollectionFragmentBinding::inflate)

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, and the
     * instance survives view recreation, which is what lets the widget map cache persist.
     */
    private val viewModel: WidgetCollectionViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    internal val configurationService: ConfigurationService by lazy { ServiceLocator.get() }

    internal val analyticsService: AnalyticsService by lazy { ServiceLocator.get() }

    internal val navigationService: NavigationService by lazy { ServiceLocator.get() }

    /**
     * Decode failures are logged and then rethrown, so callers still receive the
     * SerializationException.
     */
    override fun decodeLayoutData(encodedData: String): LayoutData {
        val json = ServiceLocator.get<Json>()
        return try {
            json.decodeFromString<WidgetCollectionLayoutData>(encodedData)
        } catch (e: SerializationException) {
            ServiceLocator.logger.error("String decoding of $LayoutData went wrong: $e")
            throw e
        }
    }

    override val statusBarColors: DefaultColors.StatusBar get() = AppTheme.colors.statusBar

    override fun onResume() {
        super.onResume()
        // Tracking in onResume means that coming back to this fragment from another screen records
        // the screen view again.
        val screen = Screen.create(layoutData.analytics.name, "widget_collection")
        ServiceLocator.track(ScreenTracking(screen, mutableMapOf()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Leaving STARTED cancels the collection, and loadWidgets runs again on restart; the
            // cached viewModel.items stops the widget map from being rebuilt.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadWidgets()
            }
        }
        binding.root.background = ColorDrawable(AppTheme.colors.background)
        viewLifecycleOwner.lifecycleScope.launch {
            setupTopBar(context = this@WidgetCollectionFragment)
        }

    }

    /**
     * Suspends while the flow returned by createCollection is collected, so it returns only when
     * that flow completes or the coroutine is cancelled.
     */
    private suspend fun loadWidgets() {
        val recyclerView = binding.widgetCollectionRecyclerView
        recyclerView.createCollection(
            headerItem = layoutData.header?.let { WidgetCollectionView.HeaderItem(it) },
            // The built widget list is cached in the view model
            widgetsMap = viewModel.items
                ?: m0_2.s(layoutData.widgets, viewModel.conditionSetProvider).also { viewModel.items = it },
            owner = this,
            id = layoutData.analytics.name,
        ).collect()
    }

    override fun getRedirectionHash() = layoutData.redirectionHash

    override fun createNavigationControls(): ToolbarController {
        // With a header and no top bar, the collapsing controller with its own back and close
        // buttons is used; every other case, including a header plus a top bar, gets the custom
        // back toolbar.
        return if (layoutData.header == null || layoutData.topBar != null) {
            CustomBackToolbarController(
                this,
                binding.backCloseButtonToolbar,
                AppTheme.colors.toolbar,
                null,
                TextStyle(AppFonts.title)
            )
        } else {
            CollapsingToolbarController(
                this,
                binding.navigateBackButton,
                binding.navigateCloseButton,
                AppTheme.colors.toolbar
            )

        }
    }

    /**
     * No-argument constructor for when the fragment framework recreates the fragment; it passes
     * null layout data to the base class.
     */
    constructor() : this(null)

}
