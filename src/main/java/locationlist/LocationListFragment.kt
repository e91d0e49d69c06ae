/*
 * Shows a list of locations from layout data, with an optional filter bar, an optional search
 * toolbar action and a collapsing toolbar, and pushes a detail route when a row is tapped. The
 * filtering survives recreation: onCreate decodes it from the saved state, the view model's
 * factory reads it, and onSaveInstanceState encodes the view model's current filtering under the
 * same key. The factory reads savedFilteringInfo, so it must be set before viewModel is first
 * read. onViewCreated builds the adapter. While the view is at least STARTED, it then collects the
 * settings states to rebuild the filter bar and collects the item lists to submit to the adapter.
 */
package locationlist

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.analytics.screen.ScreenTracking
import navigation.Screen
import app.color.ColorSet
import app.deeplink.DeepLinkResolver
import app.locationlist.LocationListViewModel
import app.localstorage.EncodedLayoutData
import app.localstorage.putEncodable
import app.maps.locationdetail.LocationDetailFeature
import app.navigation.redirect.RedirectionHashProvider
import app.theme.ThemeHolder
import app.toolbar.menu.CollapsingToolbarController
import app.toolbar.menu.ToolbarController
import app.ui.bind.DividerItemDecoration
import app.ui.bind.DividerStyle
import app.ui.bind.SolidDividerStyle
import app.ui.bind.injectedViewModels
import app.ui.fragment.LayoutFragment
import app.ui.fragment.launchRepeatingJob
import app.util.ServiceLocator
import app.util.inject
import app.util.localized
import app.util.localizedOrDefault
import app.util.resolveColor
import app.util.trackEvent
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.ui.viewBinding
import com.allevan.kiba_maps.R
import com.allevan.kiba_maps.databinding.LocationlistFragmentBinding
import com.allevan.maps.locationdetail.LocationDetailData
import com.allevan.maps.locationlist.LocationListLayoutData
import kotlinx.coroutines.Dispatchers
import localization.Localizer
import maps3.MapsGroup
import navigation.Navigator
import textstyle.WidgetTextStyle

class LocationListFragment : LayoutFragment<LocationListLayoutData>, RedirectionHashProvider {

    /**
     * No-argument constructor, which the platform needs to recreate the fragment; it passes null
     * as the layout data to the base class.
     */
    constructor() : super(null)

    constructor(data: LocationListLayoutData) : super(data)

    private val strings: Localizer by inject()

    val navigator: Navigator by inject()

    private lateinit var listAdapter: LocationListAdapter

    /**
     * Built once and shared by the adapter and the list's item decoration, so both draw the same
     * divider. It uses the theme's "separator" colour, or the default colour set's separator as
     * the fallback, with an inset of 24.
     */
    private val separatorDecoration by lazy {
        DividerStyle(
            ServiceLocator.resolver().resolveColor(
                ThemeHolder.colors.named("separator"),
                ColorSet.default().lines.separator
            ),
            false,
            inset = 24
        )
    }

    /**
     * Null on a first launch, so the view model starts from the layout's default filtering; it is
     * set only in onCreate from the saved state.
     */
    private var savedFilteringInfo: FilteringInfo? = null

    // The restored filtering wins over the layout's default filtering
    private val viewModel: LocationListViewModel by injectedViewModels {
        listOf(savedFilteringInfo ?: fragmentData().defaultFilteringInfo)
    }

    override val binding: LocationlistFragmentBinding by viewBinding(LocationlistFragmentBinding::inflate)

    override val statusBar: DefaultColors.StatusBar
        get() = ThemeHolder.colors.statusBarStyle()

    override fun decodeLayoutData(encodedData: String): LocationListLayoutData {
        return EncodedLayoutData.decode<LocationListLayoutData>(encodedData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle or a missing key leaves the field null; the key matches the one written in
        // onSaveInstanceState.
        savedFilteringInfo = savedInstanceState?.getString("SAVED_FILTERING_KEY")?.let {
            EncodedLayoutData.decode<FilteringInfo>(it)
        }
    }

    override fun onResume() {
        super.onResume()
        ServiceLocator.resolver().trackEvent(
            ScreenTracking(Screen(fragmentData().analytics.name, "locations_list"), emptyMap())
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads viewModel here, which creates it if nothing has touched it yet.
        outState.putEncodable("SAVED_FILTERING_KEY", viewModel.settings.currentFilteringInfo())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = LocationListAdapter(
            fragmentData().locations,
            ::onLocationTap,
            this,
            fragmentData().analytics.name,
            separatorDecoration
        )
        // The items arrive later from a flow, so restoring the saved scroll position waits until
        // the adapter holds at least one item.
        listAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        val searchAction = fragmentData().search
        // The search menu item is added only when the layout defines a search action; if
        // toolbarController is null, no item is added either.
        if (searchAction != null) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_search)
            toolbarController?.addMenuItem(
                null,
                drawable,
                ThemeHolder.colors.toolbarColors(),
                0,
                SearchAction(this, searchAction)
            )
        }
        // The widget sections the rows splice in.
        viewModel.collections = fragmentData().collections
        // The filter bar, where the layout has a filtering: its buttons marked again on each selection.
        launchRepeatingJob(viewLifecycleOwner, Lifecycle.State.STARTED, Dispatchers.Main) {
            viewModel.settings.states.collect {
                // A new bar is built for each settings state. A null bar means the layout has no
                // filtering, so the bar view is hidden.
                val bar = viewModel.settings.createFilteringBar(this@LocationListFragment, fragmentData().analytics.name)
                binding.filteringBar.isVisible = bar != null
                binding.filteringBar.setPresenter(bar)
            }
        }
        launchRepeatingJob(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            Dispatchers.Main
        ) {
            // Each emitted list replaces the adapter's contents.
            viewModel.items.collect(listAdapter::submitList)
        }
        binding.run {
            locationlistRvList.setBackgroundColor(ThemeHolder.colors.backgroundColor())
            // Uses the same style that was passed to the adapter, so the dividers match the rows.
            locationlistRvList.addItemDecoration(DividerItemDecoration(separatorDecoration))
            locationlistRvList.setAdapter(listAdapter)
        }
    }

    /**
     * The title is the layout's title, localized, with the localized default list title as the
     * fallback; an empty string is passed when the layout has no title.
     */
    override fun createToolbarController(): ToolbarController {
        return CollapsingToolbarController(
            this,
            binding.locationlistCoordinatortoolbar,
            ThemeHolder.colors.toolbarColors(),
            strings.localizedOrDefault(
                fragmentData().title ?: "",
                strings.localized("maps.locations_list.title")
            ),
            WidgetTextStyle(MapsGroup.locationList)
        )
    }

    private fun onLocationTap(item: ListItem.LocationItem) {
        // Resolves the layout's configured detail feature. When that resolves to null, it falls
        // back to the plain location detail feature.
        var featureInfo = ServiceLocator.resolver().get<DeepLinkResolver>()
            .resolveFeature(fragmentData().locationDetailFeature, null)
            ?: FeatureInfo(key = LocationDetailFeature.featureKey)
        // Only the location detail feature gets the tapped location's id and the analytics name as
        // params, and it keeps the resolved onboarding. Any other feature is pushed unchanged,
        // without the location id.
        if (featureInfo.key == LocationDetailFeature.featureKey) {
            val tData = LocationDetailData(
                item.locationId,
                analytics = LocationDetailData.Analytics(
                    fragmentData().analytics.name
                )
            )
            featureInfo = FeatureInfo(
                key = featureInfo.key,
                params = tData.toJsonElement(),
                onboarding = featureInfo.onboarding
            )
        }
        navigator.navigate(Route.Push(featureInfo), this)
    }

    /**
     * The value comes straight from the layout data, unchanged.
     */
    override fun getRedirectionHash(): RedirectionHash = fragmentData().redirectionHash

    private companion object
}
