/*
 * Shows a list of activities built from layout data, with an optional search menu item and a
 * filtering bar. onCreate restores any saved filters and then forces the view model to be created
 * with them, or with the layout's default filters if none were saved. onViewCreated wires the
 * adapter, then observes filter changes while the view is started. For each change it rebuilds the
 * item list off the main thread and submits it on the main thread. The current filters go back
 * into the saved-state bundle so the next onCreate can read them.
 */
package activities

import navigation.Screen
import analytics.named
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import colors.ThemeColors
import com.allevan.event.activity.ui.activitylist.ActivitiesListLayoutData
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.ui.viewBinding
import com.allevan.starwarscelebration.R
import common.koin
import common.text
import common.track
import databinding.ActivitylistFragmentBinding
import encoding.EncodedData
import encoding.decodeFromString
import encoding.getEncoded
import encoding.putEncoded
import events.ScreenViewEvent
import app.ui.fragment.BaseFragment
import fragment.launchRepeatingJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import activities.list.ActivityItemsFlatMap
import activities.list.WidgetCollectionViewModel
import localization.Localizer
import navigation.Navigator
import app.navigation.redirect.RedirectionHashProvider
import activities.ArgsViewModelFactory
import shared.DividerDecoration
import app.ui.bind.DividerStyle
import text.Typography
import app.ui.text.TextStyle
import theme.AppTheme
import app.toolbar.menu.CollapsingToolbarController
import app.toolbar.menu.ToolbarController

internal class ActivitiesListFragment : BaseFragment<ActivitiesListLayoutData>, RedirectionHashProvider {

    constructor() : super(null)

    constructor(data: ActivitiesListLayoutData) : super(data)

    override val binding by viewBinding(ActivitylistFragmentBinding::inflate)

    private val localizer: Localizer by lazy {
        koin().get<Localizer>()
    }

    val navigator: Navigator by lazy {
        koin().get<Navigator>()
    }

    private lateinit var listAdapter: ActivitiesAdapter

    private val separatorDecoration: DividerStyle by lazy {
        // Uses the theme's "separator" color, falling back to the default theme's separator color.
        val divider = koin().resolveColor(AppTheme.colors.colorFor("separator"), ThemeColors.defaults().separator.color)
        val padding = 24
        // The adapter's widget cells and the list's item decoration share this one style, so both
        // draw the same color and inset, with no divider after the last item.
        DividerStyle(color = divider, includeLast = false, inset = padding)
    }

    override fun statusBarColor() = AppTheme.colors.statusBar

    override fun decodeData(encodedData: String): ActivitiesListLayoutData {
        return EncodedData.decodeFromString<ActivitiesListLayoutData>(encodedData)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another screen view.
        koin().track(ScreenViewEvent(Screen.named(layoutData.screen.name, "activities_list"), emptyMap()))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current filters under PREFS_KEY so that onCreate can restore them after
        // recreation.
        outState.putEncoded(PREFS_KEY, viewModel.filtering.filters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search icon is added only when the layout defines a search action, and it is tinted
        // with the toolbar color.
        layoutData.search?.let { action ->
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_search)
            val tint = AppTheme.colors.toolbar
            toolbarController?.addMenuItem(null, icon, tint, 0, SearchLaunchAction(this, action))
        }

        // A click navigates to the layout's detail route, passing the clicked item's id as the
        // activityId parameter.
        listAdapter = ActivitiesAdapter(
            origin = this,
            screenName = layoutData.screen.name,
            showImages = layoutData.trackingData,
            widgetCollectionCellSeparator = separatorDecoration,
            onItemClick = {
                navigator.navigate(layoutData.detailRoute, this, params = mapOf("activityId" to "${it.id}"))
            }
        ).apply {
            // The list arrives asynchronously, so this holds back scroll-position restoring until
            // the adapter has items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        binding.root.setBackgroundColor(AppTheme.colors.background)

        binding.activitylistRvList.adapter = listAdapter
        binding.activitylistRvList.addItemDecoration(DividerDecoration(separatorDecoration))

        // transformLatest and collectLatest cancel work for an older filter value when a newer one
        // arrives, so only the newest list reaches the adapter.
        viewLifecycleOwner.launchRepeatingJob(Lifecycle.State.STARTED, Dispatchers.IO) {
            viewModel.filtering.observe()
                .transformLatest { ActivityItemsFlatMap(viewModel, layoutData.widgets).transform(this, it) }
                .collectLatest { items ->
                    withContext(Dispatchers.Main) {
                        // The adapter and views are only touched on the main dispatcher, never on
                        // IO.
                        listAdapter.submitList(items)
                        // When this returns null, the filtering bar is left untouched.
                        val filtering = viewModel.filtering.filtersFor(this@ActivitiesListFragment, layoutData.screen.name)
                        filtering?.let {
                            val filteringBar = binding.activitylistFilteringBar
                            // Setup runs only while the bar is not collapsed: it flattens the app
                            // bar, shows both borders and styles the bar. bind runs on every
                            // emission either way.
                            if (filteringBar.isCollapsed.not()) {
                                val colors = AppTheme.colors.filteringBar
                                binding.activitylistCoordinatortoolbar.collapsingToolbarBinding.appBar.elevation = 0f
                                binding.filteringBarBorderTop.apply {
                                    isVisible = true
                                    setBackgroundColor(colors.border)
                                }
                                binding.filteringBarBorderBottom.apply {
                                    isVisible = true
                                    setBackgroundColor(colors.border)
                                }
                                filteringBar.isVisible = true
                                filteringBar.setup(colors, Typography.styles.body)
                            }
                            filteringBar.bind(it)
                        }
                    }
                }
        }
    }

    override fun getRedirectionHash() = layoutData.redirectionHash

    /**
     * When the layout gives no title, the "event.activities.title" key is localized instead.
     */
    override fun createToolbarController(): ToolbarController = CollapsingToolbarController(
        this,
        binding.activitylistCoordinatortoolbar,
        AppTheme.colors.toolbar,
        localizer.text(layoutData.title ?: "event.activities.title"),
        TextStyle(Typography.styles)
    )

    private val viewModel by viewModels<WidgetCollectionViewModel> {
        // Restored filters take precedence over the layout's filters. This relies on onCreate
        // assigning filteringInfo before the first access.
        koin().get<ArgsViewModelFactory>(listOf(filteringInfo ?: layoutData.filters))
    }


    //INTERNAL FILTERING AND LAYOUT
    private var filteringInfo: FilteringInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null on a first launch, when there is no saved state.
        filteringInfo = savedInstanceState?.getEncoded(PREFS_KEY)
        // Reading the property creates the view model now, while filteringInfo still holds the
        // restored value.
        val vm = viewModel //call it to force init (call constructor)
    }

    private companion object {
        const val PREFS_KEY = "SAVED_FILTERING_KEY"
    }
}
