/*
 * Shows the detail screen for one activity: it decodes its layout data, tracks a screen event on
 * each resume, and once the view exists streams the activity's detail from the view model and
 * renders it. Each emitted detail is bound on the main thread. Its schedule items go to a single
 * inline schedule view, to a snapping list driven by ScheduleAdapter, or to an empty list. When
 * several items share one stage, that stage is shown once in a header whose pin opens the stage
 * link. Row taps resolve the layout's tap URL into a route for the navigator.
 */
package activitydetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.analytics.EventParameter
import analytics.itemId
import analytics.itemName
import com.allevan.event.activity.ui.activitydetail.ActivityDetailLayoutData
import com.allevan.event.scheduleItem.ui.ScheduleItemBinder
import schedule2.ScheduleItemViewData
import com.allevan.lorroren.navigation.layout.RedirectionHash
import common.ViewModelFactory
import common.loadImage
import core.container
import core.resolve
import core.trackEvent
import app.deeplink.DeepLinkResolver
import detail.DetailViewData
import detaillayout.DetailLayoutFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layoutdata.EncodedLayoutData
import layoutdata.decode
import navigation.Navigator
import navigation.Screen
import app.analytics.screen.ScreenTracking
import app.activity.detail.ActivityDetailViewModel

class ActivityDetailFragment(
    data: ActivityDetailLayoutData? = null,
) :
    DetailLayoutFragment<ActivityDetailLayoutData>(data) {
    /**
     * Calls requireData on every access rather than caching the value.
     */
    internal val data
        get() = requireData()

    internal val viewModel by viewModels<ActivityDetailViewModel> {
        resolve(ViewModelFactory::class)
    }
    private val navigator by lazy { resolve(Navigator::class) }
    private val routeResolver by lazy { resolve(DeepLinkResolver::class) }

    /**
     * Reads the stage of the first schedule item; it is used only in the branch where the list
     * holds more than one item.
     */
    private val DetailViewData.stage get() = scheduleItemList.first().stage
    private lateinit var scheduleAdapter: ScheduleAdapter

    /**
     * Turns the encoded argument string back into ActivityDetailLayoutData through
     * EncodedLayoutData.decode.
     */
    override fun decodeArguments(encodedData: String): ActivityDetailLayoutData =
        EncodedLayoutData.decode(encodedData)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs the screen view again. The item
        // name is added only when the view model returns a non-null default name for the activity.
        lifecycleScope.launch {
            container.trackEvent(
                ScreenTracking(
                    Screen(data.analytics.name, "activity_detail"),
                    buildMap {
                        put(EventParameter.itemId(), data.activityId.toString())
                        viewModel.getActivityDefaultName(data.activityId)
                            ?.let { put(EventParameter.itemName(), it) }
                    }
                )
            )
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets a tap callback only when the layout defines onScheduleItemTap;
        // otherwise it receives null.
        scheduleAdapter = ScheduleAdapter(
            requireContext(), viewLifecycleOwner.lifecycleScope, this,
            analyticsName = data.analytics.name,
            myScheduleIcons = data.myScheduleIcons,
            stageDetailIcon = data.stageDetailIcon,
            onScheduleItemTap = if (data.onScheduleItemTap != null) ::onScheduleItemTap else null,
        )
        with(binding) {
            scheduleList.apply {
                if (layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) {
                    (layoutManager as? LinearLayoutManager)?.l1(true)
                }
                // Snapping makes a scroll settle with the nearest row centred.
                LinearSnapHelper().attachToRecyclerView(this)
                adapter = scheduleAdapter
                itemAnimator = null
            }
            loadingView.visibility = android.view.View.GONE
            contentView.visibility = android.view.View.VISIBLE
        }
        // The detail is collected off the main thread, and every view change is moved back to
        // Main. collectLatest cancels the binding of an older emission when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getActivity(data.activityId).collectLatest { detailViewData ->
                withContext(Dispatchers.Main) {
                    binding.loadingView.visibility = android.view.View.GONE
                    binding.contentView.visibility = android.view.View.VISIBLE
                    // Widgets load in a separate coroutine, so binding the detail below does not
                    // wait for them.
                    detailViewData.widgetCollectionKey?.let {
                        viewLifecycleOwner.lifecycleScope.launch {
                            loadWidgets(it)
                        }
                    }
                    bindDetail(detailViewData)
                    // With exactly one item, it is bound inline and the adapter's list is left
                    // unchanged. With three items all on stage "A", the distinct count is 1, so
                    // rows are submitted with stage cleared and "A" appears once in the header.
                    // With items on stages "A" and "B", the rows keep their stages. With no items,
                    // the adapter is emptied.
                    when {
                        detailViewData.scheduleItemList.size == 1 ->
                            ScheduleItemBinder.bind(
                                binding.detailScheduleItemView,
                                item = detailViewData.scheduleItemList.first(),
                                lifecycleOwner = this@ActivityDetailFragment,
                                coroutineScope = this@ActivityDetailFragment.lifecycleScope,
                                analyticsName = data.analytics.name,
                                myScheduleIcons = data.myScheduleIcons,
                                stageDetailIcon = data.stageDetailIcon
                            )

                        detailViewData.scheduleItemList.size > 1 -> {
                            if (
                                detailViewData.scheduleItemList.map { it.stage }.distinct().size == 1
                            ) {
                                scheduleAdapter.submitList(detailViewData.scheduleItemList.map {
                                    // Removing the stage from each copy keeps the shared stage
                                    // from being repeated on every row, because the header already
                                    // shows it.
                                    it.copy(stage = null)
                                })
                                binding.detailStageView.stageName.text =
                                    detailViewData.stage
                                binding.detailStageView.stageMapPin.loadImage(
                                    data.stageDetailIcon,
                                    viewLifecycleOwner.lifecycleScope,
                                    false,
                                )
                                // The shared stage's pin opens the stage's detail link.
                                binding.detailStageView.stageMapPin.setOnClickListener {
                                    // When the first item has no stage detail link, or the link
                                    // resolves to null, the click does nothing.
                                    detailViewData.scheduleItemList.first().stageDetailLink
                                        ?.let { routeResolver.resolveRoute(it, emptyMap()) }
                                        ?.let { navigator.navigate(it, this@ActivityDetailFragment) }
                                }
                                binding.detailStageView.root.visibility =
                                    View.VISIBLE
                            } else {
                                scheduleAdapter.submitList(detailViewData.scheduleItemList)
                            }
                        }

                        else -> {
                            scheduleAdapter.submitList(emptyList())
                        }
                    }
                }
            }
        }
    }

    /**
     * Substitutes the tapped item's id into the layout's tap URL; an item with id 42 gives the
     * path parameter scheduleItemId = "42". No navigation happens when the layout has no tap URL
     * or when the resolver returns null.
     */
    private fun onScheduleItemTap(item: ScheduleItemViewData) {
        val route = data.onScheduleItemTap?.let {
            routeResolver.resolveRoute(
                url = it,
                pathParameters = mapOf("scheduleItemId" to item.id.toString())
            )
        }

        route?.let { navigator.navigate(it, this) }
    }

    /**
     * Returns the redirection hash carried in the decoded layout data.
     */
    override fun getRedirectionHash(): RedirectionHash {
        return data.redirectionHash
    }
}
