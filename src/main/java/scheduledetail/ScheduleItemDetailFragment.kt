/*
 * Shows one schedule item's detail screen from ScheduleItemDetailLayoutData, which decodeArguments
 * reads from JSON. While the view exists, it collects the view model's detail flow, and each
 * emission is applied to the layout, starts DetailViewSetup and binds the first schedule item into
 * the item view. On each resume it sends a screen-tracking event named by the layout's analytics
 * name and a fixed screen name.
 */
package scheduledetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.ServiceLocator
import app.util.logError
import app.util.trackEvent
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailLayoutData
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.coroutines.launch
import detail.DetailLayoutFragment
import navigation.Screen
import app.analytics.screen.ScreenTracking
import app.analytics.EventParameter
import app.analytics.itemId
import app.analytics.itemName
import app.layout.LayoutData
import schedule2.ScheduleItemBinder
import app.ui.bind.ViewModelFactory
import scheduledetail.DetailViewSetup
import scheduledetail2.ScheduleItemDetailViewModel
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ScheduleItemDetailFragment : DetailLayoutFragment<ScheduleItemDetailLayoutData> {

    constructor() : super(null)
    constructor(data: ScheduleItemDetailLayoutData) : super(data)

    internal val viewModel: ScheduleItemDetailViewModel by viewModels {
        ServiceLocator.resolver().resolve<ViewModelFactory>()
    }

    /**
     * The item id is always present; the item name is added only when the view model returns a
     * non-null default name, so an item with no name gives a one-entry map.
     */
    private suspend fun screenAnalyticsParams(): MutableMap<EventParameter, String> =
        mutableMapOf(
            EventParameter.itemId() to this.data.scheduleItemId.toString(),
        ).apply {
            viewModel.getScheduleItemDefaultName(this@ScheduleItemDetailFragment.data.scheduleItemId)?.let {
                put(EventParameter.itemName(), it)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Collecting in the view's lifecycle scope ends the collection when the view is destroyed,
        // so emissions never bind into a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getScheduleDetailItem(data.scheduleItemId).collect { dataCollected ->
                applyData(dataCollected)

                viewLifecycleOwner.lifecycleScope.launch {
                    // The setup key is built from the item id, so item 42 gives
                    // "scheduleItem_42_detail_primary".
                    DetailViewSetup(this@ScheduleItemDetailFragment, "scheduleItem_${data.scheduleItemId}_detail_primary")
                }

                // Only entry 0 of scheduleItemList is bound, so each emission needs at least one
                // item.
                ScheduleItemBinder.bind(
                    view = binding.detailScheduleItemView,
                    viewModel = dataCollected.scheduleItemList[0],
                    lifecycleOwner = this@ScheduleItemDetailFragment,
                    lifecycleScope = lifecycleScope,
                    settingName = data.analytics.name,
                    detailMyScheduleIcons = data.myScheduleIcons,
                    detailScheduleIcon = data.stageDetailIcon,
                )
            }
        }
        return binding.root
    }

    override fun redirectionHash(): RedirectionHash = this.data.redirectionHash

    override fun onResume() {
        super.onResume()
        // Launched in a coroutine because screenAnalyticsParams suspends on the view model lookup;
        // each resume tracks the screen again.
        lifecycleScope.launch {
            val resolver = ServiceLocator.resolver()
            val screenAnalytics = Screen(this@ScheduleItemDetailFragment.data.analytics.name, SCREEN_NAME)
            val params = screenAnalyticsParams()

            resolver.trackEvent(
                ScreenTracking(screenAnalytics, params)
            )
        }
    }

    override fun decodeArguments(encodedData: String): ScheduleItemDetailLayoutData {
        val json = ServiceLocator.resolver().resolve<Json>()
        try {
            return json.decodeFromString<ScheduleItemDetailLayoutData>(encodedData)
        } catch (exc: SerializationException) {
            // The error is logged and then rethrown, so the caller still sees the decoding
            // failure.
            logError(ServiceLocator.resolver().logger, "String decoding of ${layout.EncodedLayoutData.Companion} went wrong: $exc")
            throw exc
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
        private const val SCREEN_NAME = "schedule_detail"
    }
}
