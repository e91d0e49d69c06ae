/*
 * The schedule screen shows a list, and optionally a timeline, of schedule items for a picked
 * date. Its filter bar can carry My Schedule and timeline toggles, and it adds a search menu item
 * and a collapsing toolbar. onCreate restores the filtering and the timeline toggle from the saved
 * bundle, and onViewCreated builds the adapter and views, then starts one collector per concern on
 * the view lifecycle scope. onSaveInstanceState writes the same keys back. visibilityState is
 * shared state: updateVisibility replaces it with copies for the visibility collector, date picks
 * go into viewModel.selectedDate, and item taps either navigate or toggle My Schedule membership.
 */
package schedule4

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.databinding.ScheduleFragmentBinding
import com.allevan.event.scheduleItem.ui.schedule.ScheduleLayoutData
import app.schedule2.ScheduleListViewData
import app.schedule2.ScheduleListViewModel
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.ui.viewBinding
import com.allevan.starwarscelebration.R
import app.analytics.AnalyticsEvent
import navigation.Screen
import app.analytics.screen.ScreenTracking
import app.core.getKoin
import app.core.getString
import app.core.inject
import app.core.isInTabs
import app.core.isTopLevel
import app.core.trackEvent
import app.core.viewModel
import app.datepicker.DateChangeListener
import app.datepicker.DateChangedAnalytics
import app.localstorage.EncodedLayoutData
import app.localstorage.putEncodable
import schedule2.AddMyScheduleAnalytics
import schedule2.RemoveMyScheduleAnalytics
import app.navigation.Navigator
import app.navigation.redirect.RedirectionHashProvider
import app.reminders2.FeatureInfoPresenter
import app.theme.AppTheme
import app.timezone.ZoneProvider
import app.toolbar.menu.CollapsingToolbarController
import app.toolbar.menu.ToolbarController
import app.typography.Typography
import app.ui.fragment.LayoutFragment
import app.ui.typography.TypographyProvider
import filterbar.FilteringBarData
import localization.Localizer
import schedule.ScheduleRepository
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The schedule screen, under the name its collectors extend it by. */
typealias ScheduleListFragment = ScheduleFragment

/**
 * Takes optional layout data, and supplies both the redirection hash and the date picker callback.
 */
class ScheduleFragment(data: ScheduleLayoutData? = null) :
    LayoutFragment<ScheduleLayoutData>(data), RedirectionHashProvider, DateChangeListener {

    override val statusBarStyle: DefaultColors.StatusBar
        get() = theme.statusBar

    val strings: Localizer by inject()
    val scheduleRepository: ScheduleRepository by inject()
    private val timezoneProvider: ZoneProvider by inject()
    val reminderManager: FeatureInfoPresenter by inject()
    val navigator: Navigator by inject()

    override val binding: ScheduleFragmentBinding by viewBinding(ScheduleFragmentBinding::inflate)

    // A restored filtering takes precedence over the layout's default one
    val viewModel: ScheduleListViewModel by viewModel {
        // The factory reads filteringInfo, so it sees a restored value only if it runs after
        // onCreate has assigned it; otherwise the layout's filtering is used.
        listOf(filteringInfo ?: layoutData.filtering)
    }
    /**
     * Captured on first use, so the fragment keeps the same theme colors for its lifetime even if
     * AppTheme.theme later changes.
     */
    val theme: AppTheme.ThemeColors by lazy { AppTheme.theme }

    /**
     * Each call builds a new bar. onViewCreated keeps only whether the result is non-null, which
     * decides whether the filter bar shows.
     */
    fun createScreenPresenter(): FilteringBarData? =
        viewModel.filterStates.createFilteringBar(this, layoutData.analytics.screenName)

    private var filteringInfo: FilteringInfo? = null
    /**
     * The fields are vars. onCreate writes timelineToggled in place, which emits nothing, but that
     * happens before any collector starts in onViewCreated.
     */
    internal val visibilityState = MutableStateFlow(VisibilityState())

    override fun decodeLayoutData(encodedData: String): ScheduleLayoutData =
        EncodedLayoutData.decodeFromString<ScheduleLayoutData>(encodedData)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on a first creation, so the view model then falls back to the layout's filtering.
        filteringInfo = savedInstanceState
            ?.getString(SAVED_FILTERING_KEY)
            ?.let { EncodedLayoutData.decodeFromString<FilteringInfo>(it) }
        // With a bundle, getBoolean gives the saved value (false if the key is absent). Without
        // one, the toggle starts on only when defaultUI is "timeline" and a timeline is
        // configured; for example, defaultUI "timeline" with no timeline gives false.
        visibilityState.value.timelineToggled =
            savedInstanceState?.getBoolean(SAVED_TIMELINE_TOGGLE_KEY)
                ?: (layoutData.defaultUI == "timeline"
                        && layoutData.timeline != null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs another screen view.
        getKoin().trackEvent(
            ScreenTracking(Screen(layoutData.analytics.screenName, SCREEN_TAG), emptyMap())
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current filtering, not the one restored in onCreate, so filter
        // changes made since then survive recreation.
        outState.putEncodable(SAVED_FILTERING_KEY, viewModel.filterStates.filteringInfo)
        outState.putBoolean(SAVED_TIMELINE_TOGGLE_KEY, visibilityState.value.timelineToggled)
        outState.putBoolean(SAVED_MY_SCHEDULE_KEY, viewModel.filterEnabled.value)
    }

    internal lateinit var listAdapter: ScheduleListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = ScheduleListAdapter(
            ::onScheduleItemClick,
            ::onAddRemoveMyScheduleItem,
            lifecycleScope,
            layoutData.myScheduleEditing,
            layoutData.showMySchedule,
            this,
            layoutData.analytics.screenName
        ).apply {
            // The RecyclerView waits to restore its scroll position until the adapter has items,
            // since items arrive asynchronously from the collectors.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        if (savedInstanceState != null) {
            // Only on recreation; a fresh screen keeps the view model's own default. This runs
            // before the My Schedule toggle below reads filterEnabled.
            viewModel.filterEnabled.value = savedInstanceState.getBoolean(SAVED_MY_SCHEDULE_KEY)
        }

        with(binding) {
            view.setBackgroundColor(theme.background)
            barBackground.setBackgroundColor(theme.bar.background)
            barSeparatorBottom.setBackgroundColor(theme.bar.separator)
            scheduleListRecycler.adapter = listAdapter
            scheduleListRecycler.itemAnimator = null
            with(scheduleCoordinatortoolbar.collapsingToolbarBinding.appBar) {
                // With the state list animator removed, the zero elevation set next is not
                // overridden when the bar collapses, so no shadow appears.
                stateListAnimator = null
                elevation = 0f;
            }
        }

        binding.scheduleListDatePicker.dateChangeListener = this

        layoutData.search?.let { search ->
            val searchIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_search)
            // Added only when the layout has search settings, and silently skipped if no toolbar
            // exists.
            toolbar?.addMenuItem(
                null,
                searchIcon,
                AppTheme.theme.toolbar,
                1,
                SearchOpenAction(this, search)
            )
        }

        // Any one condition suffices. For example, showMySchedule false with a timeline whose
        // displayToggle is true shows the bar with just the timeline toggle.
        var showFilterBar = createScreenPresenter() != null
                || layoutData.showMySchedule
                || (layoutData.timeline?.displayToggle == true)

        if (showFilterBar) {
            binding.scheduleListFilteringBar.visibility = View.VISIBLE
            binding.scheduleListFilteringBar.setup(
                AppTheme.theme.bar, Typography.current.filtering.toggle
            )

            if (layoutData.showMySchedule) {
                binding.scheduleListFilteringBar.addToggle(
                    strings.getString("event.schedule.myschedule.title"),
                    viewModel.filterEnabled.value,
                    null,
                    LoadingStateUpdater(this)
                )
            }
            layoutData.timeline?.let { timeline ->
                takeIf { timeline.displayToggle }?.let {
                    strings.getString("event.schedule.timeline.toggle", "Timeline").let {
                        binding.scheduleListFilteringBar.addToggle(
                            it,
                            visibilityState.value.timelineToggled,
                            Pair(timeline.buttonIcon, viewLifecycleOwner.lifecycleScope),
                            ReloadOnToggle(this)
                        )
                    }
                }
            }
        } else {
            binding.scheduleListFilteringBar.visibility = View.GONE
        }
        // The timeline is set up whenever it is configured, even without a toggle. Both handlers
        // share one FindItemByIdHandler to look up items by id.
        layoutData.timeline?.let { timeline ->
            with(binding) {
                val findItemById = FindItemByIdHandler(this@ScheduleFragment)
                scheduleListTimeline.setup(
                    theme.timeline,
                    timeline.preferredTimeToWidthRatio,
                    layoutData.myScheduleEditing,
                    SelectItemHandler(findItemById, this@ScheduleFragment),
                    AddRemoveItemHandler(findItemById, this@ScheduleFragment),
                    viewModel.timeZoneProvider,
                    viewLifecycleOwner.lifecycleScope
                )
            }
        }

        // With nested scrolling off, list scrolls no longer drive the collapsed app bar, so it
        // stays collapsed on these top-level or tab screens.
        if (layoutData.showMySchedule && (isTopLevel(this) || isInTabs(this))) {
            binding.scheduleCoordinatortoolbar.collapsingToolbarBinding.appBar.setExpanded(false)
            binding.scheduleListRecycler.isNestedScrollingEnabled = false
        }
        // The days, the rows of the picked day (list and timeline), what shows when nothing does,
        // the filter bar under My Schedule and the reminders bell each follow their own collector.
        with(viewLifecycleOwner.lifecycleScope) {
            launch { collectDateData() }
            launch { ScheduleDataCollector(this@ScheduleFragment).collect() }
            launch { VisibilityStateCollector(this@ScheduleFragment).collect() }
            launch { collectMyScheduleSelection() }
            launch { collectRemindersIcon() }
        }
    }

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onDatePicked(pickedDate: ZonedDateTime) {
        // The date is logged as its calendar day in the provider's zone, so a pick late in the
        // evening in UTC can log the next day for a zone ahead of UTC.
        getKoin().trackEvent(
            DateChangedAnalytics(
                layoutData.analytics.screenName,
                pickedDate.withZoneSameInstant(timezoneProvider.zoneId)
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            )
        )
        // Jump back to the top once the items of the new date arrive
        listAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // One-shot: the first insertion after a pick scrolls to the top and removes the
                // observer. If the new date inserts nothing, it stays registered until a later
                // insertion.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    binding.scheduleListRecycler.scrollToPosition(0)
                    listAdapter.unregisterAdapterDataObserver(this)
                }
            }
        )
        // Set last, after the observer is registered, so the insertion caused by the new date's
        // items is not missed.
        viewModel.selectedDate.value = pickedDate
    }

    override fun createToolbar(): ToolbarController {
        return CollapsingToolbarController(
            this@ScheduleFragment,
            binding.scheduleCoordinatortoolbar,
            theme.toolbar,
            strings.getString(layoutData.title
                ?: "event.schedule.title"),
            TypographyProvider(Typography.current)
        )
    }

    fun onScheduleItemClick(item: ScheduleListViewData.ScheduleItem) {
        // The route comes from the layout; the item's id is passed as a string under
        // "scheduleItemId".
        navigator.navigate(
            layoutData.onScheduleItemTap, this,
            mapOf("scheduleItemId" to item.id.toString()),
        )
    }

    fun onAddRemoveMyScheduleItem(item: ScheduleListViewData.ScheduleItem) {
        val analyticsEvent: AnalyticsEvent
        // Membership in the saved ids decides the direction. Removal only logs, while adding may
        // also show the reminders feature hint. Analytics are sent after the change either way.
        if (scheduleRepository.getIds().contains(item.id)) {
            scheduleRepository.removeItem(item.id)
            analyticsEvent = RemoveMyScheduleAnalytics(layoutData.analytics.screenName, item.id, item.name)
        } else {
            scheduleRepository.addItem(item.id)
            reminderManager.showFeatureOnce(layoutData.reminders?.onTap, this)
            analyticsEvent = AddMyScheduleAnalytics(layoutData.analytics.screenName, item.id, item.name)
        }
        getKoin().trackEvent(analyticsEvent)
    }

    /**
     * Each argument defaults to its current value, so callers pass only what changed. An unchanged
     * copy equals the old value, so the StateFlow does not emit.
     */
    internal fun updateVisibility(
        hasTimelineItems: Boolean = visibilityState.value.hasTimelineItems,
        hasScheduleDates: Boolean = visibilityState.value.hasScheduleDates,
        timelineToggled: Boolean = visibilityState.value.timelineToggled
    ) {
        visibilityState.value = visibilityState.value.copy(
            hasTimelineItems = hasTimelineItems,
            hasScheduleDates = hasScheduleDates,
            timelineToggled = timelineToggled,
        )
    }

    /** Shows the timeline (or the list) as its toggle says. */
    fun updateTimelineToggled(toggled: Boolean) = updateVisibility(timelineToggled = toggled)

    /**
     * Starts as if dates exist, timeline items do not, and the list view is chosen.
     */
    internal data class VisibilityState(
        var hasTimelineItems: Boolean = false,
        var hasScheduleDates: Boolean = true,
        var timelineToggled: Boolean = false,
    )

    private companion object {
        // Bundle keys shared by onCreate, onViewCreated and onSaveInstanceState. SCREEN_TAG goes
        // into the screen tracking event in onResume.
        private const val SAVED_FILTERING_KEY = "SAVED_FILTERING_KEY"
        private const val SAVED_TIMELINE_TOGGLE_KEY = "SAVED_TIMELINE_TOGGLE_KEY"
        private const val SAVED_MY_SCHEDULE_KEY = "SAVED_MY_SCHEDULE_KEY"
        private const val SCREEN_TAG = "schedule"
    }
}
