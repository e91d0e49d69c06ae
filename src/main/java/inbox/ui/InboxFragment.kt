/*
 * Shows inbox notifications grouped by day under sticky headers, or an empty state when there are
 * none. onViewCreated builds the adapter, renders whatever the view model already groups, then
 * collects the view model's state flow and starts a load. Every state that is not loading
 * re-renders through showNotifications. Taps look the notification up in repository content, track
 * analytics from the view model's copy, and navigate. inboxAdapter must be assigned before any
 * render, which the order in onViewCreated ensures.
 */
package inbox.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackEvent
import navigation.Screen
import app.analytics.screen.ScreenTracking
import app.analytics.track
import app.content.ContentRepository
import app.fonts.AppFonts
import app.fonts.TextStyleKind
import app.fonts.TopBarTextStyles
import app.fonts.applyTextStyle
import app.fragment.viewModel
import app.inbox.NotificationsViewModel
import app.inbox.loadNotifications
import kotlinx.coroutines.flow.SharedFlow
import app.layout.EncodedLayoutData
import localization.Localizer
import app.localization.localizeOrNull
import app.localstorage.LocalStorageUrlSubstitutor
import app.localstorage.asZonedDateTimeOrder
import app.navigation.Navigator
import app.navigation.redirect.RedirectionHashProvider
import app.recipe.di.AppTheme
import app.recipe.di.PaletteColors
import app.timezone.ZoneProvider
import app.toolbar.menu.CustomBackToolbarController
import app.toolbar.menu.ToolbarController
import app.ui.bind.StickyHeaderDecoration
import app.ui.fragment.BaseFragment
import app.ui.fragment.launchRepeatingJob
import app.ui.image.loadImage
import app.util.di
import app.util.resolveColor
import app.util.serviceLocator
import com.allevan.lorroren.databinding.FragmentInboxBinding
import com.allevan.lorroren.inbox.InboxLayoutData
import com.allevan.lorroren.inbox.Notifications.Notification
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.ui.viewBinding
import inbox.ui.InboxAdapter.HeaderItem
import inbox.ui.InboxAdapter.InboxItem
import inbox.ui.InboxAdapter.NotificationItem
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Layout data arrives through the constructor or through parseLayoutData. Its redirectionHash is
 * what this fragment exposes as a RedirectionHashProvider.
 */
class InboxFragment(data: InboxLayoutData? = null) : BaseFragment<InboxLayoutData>(data), RedirectionHashProvider {
    override val binding: FragmentInboxBinding by viewBinding(FragmentInboxBinding::inflate)
    private val viewModel: NotificationsViewModel by viewModel()
    /**
     * Assigned in onViewCreated before the first render and before state collection starts. A
     * render before that would throw UninitializedPropertyAccessException.
     */
    lateinit var inboxAdapter: InboxAdapter

    private val localStorage: LocalStorageUrlSubstitutor by di()
    private val zoneProvider: ZoneProvider by di()
    private val localizer: Localizer by di()
    private val navigator: Navigator by di()

    /**
     * The tapped id is resolved against repository content, not the adapter's items. An unknown
     * id, or a notification without onTap, does nothing. Navigation uses the repository
     * notification's routeLink.
     */
    private val notificationTapListener: (String) -> Unit = { id ->
        val storage = localStorage.projectStorage.asZonedDateTimeOrder
        val notifications = ContentRepository.from(storage).current().notifications
        val tappedNotification = notifications.firstOrNull { notification -> notification.id == id }
        tappedNotification?.onTap?.let { onTap ->
            val builtNotifications = viewModel.groupByDay(resolveTimeZone()).values.flatten()
            // Analytics come from the view model's grouped copy with the same id, so an id missing
            // there skips tracking but still navigates.
            val matchingNotification = builtNotifications.firstOrNull { it.id == tappedNotification.id }
            matchingNotification?.onTap?.let { matchingAction ->
                val analytics = matchingAction.analytics
                // A null analytics name is sent as an empty string.
                serviceLocator.track(TrackEvent(analytics.name ?: "", analytics.properties, 1))
            }
            navigator.navigate(
                link = onTap.routeLink,
                sender = this
            )
        }
    }

    /**
     * For each day, a header is added followed by that day's items, in map iteration order. For
     * example, days with 3 and 1 notifications give six items: H, N, N, N, H, N. Because this
     * builds a set, an item equal to one already added is dropped.
     */
    private fun buildSections(notificationsByDay: Map<ZonedDateTime, List<Notification>>): List<InboxItem> {
        return buildSet<InboxItem> {
            notificationsByDay.forEach { (date, notifications) ->
                add(HeaderItem(date))
                addAll(
                    elements = notifications.map {
                        NotificationItem(
                            id = it.id,
                            time = it.date,
                            title = it.title,
                            text = it.message,
                            onItemClicked = if (it.onTap != null) notificationTapListener else null
                        )
                    }
                )
            }
        }.toList()
    }

    /**
     * The layout's timeZoneId, when present, must be a valid ZoneId string, or ZoneId.of throws.
     * Without it, the provider's zone is used.
     */
    private fun resolveTimeZone(): ZoneId =
        layoutData.timeZoneId?.let { ZoneId.of(it) } ?: zoneProvider.zoneId

    /**
     * This leaves the recycler's visibility to callers, which hide it right after calling this.
     */
    private fun showEmptyState() {
        binding.inboxEmptyView.isVisible = true
        binding.inboxEmptyViewImage.loadImage(layoutData.emptyImageUrl, viewLifecycleOwner.lifecycleScope)
        // Text colours are looked up by palette keys, with the default palette's fallback colour
        // used when a key does not resolve.
        binding.inboxEmptyViewTitle.apply {
            text = localizer.localize("lorroRen.inbox.empty.title")
            setTextColor(
                serviceLocator.resolveColor(
                    AppTheme.palette.colors.keysFor("title"),
                    PaletteColors.default().fallback.title
                )
            )
            applyTextStyle(AppFonts.fontStyles.textStyles.get("title", TextStyleKind.titleL))
        }
        binding.inboxEmptyViewSubtitle.apply {
            text = localizer.localize("lorroRen.inbox.empty.message")
            setTextColor(
                serviceLocator.resolveColor(
                    AppTheme.palette.colors.keysFor("text"),
                    PaletteColors.default().fallback.text
                )
            )
            applyTextStyle(AppFonts.fontStyles.textStyles.get("text", TextStyleKind.bodyM))
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks the screen on every resume, not only on first creation.
        serviceLocator.track(
            ScreenTracking(Screen(layoutData.screen.name, "inbox"), mutableMapOf())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setBackgroundColor(AppTheme.palette.backgroundColor())
        // PREVENT_WHEN_EMPTY delays restoring scroll state until the list has items.
        inboxAdapter = InboxAdapter(inboxTimezone = resolveTimeZone()).also { adapter ->
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        binding.inboxRecyclerView.apply {
            adapter = inboxAdapter
            addItemDecoration(
                StickyHeaderDecoration(
                    this,
                    InboxItemHeaderPredicate(this@InboxFragment)
                )
            )
        }
        // This first render uses whatever the view model already holds, so cached notifications
        // appear before the load below finishes.
        val notificationsByDay = viewModel.groupByDay(resolveTimeZone())

        if (notificationsByDay.isNotEmpty()) {
            inboxAdapter.submitList(buildSections(notificationsByDay))
            binding.inboxRecyclerView.isVisible = true
            binding.inboxEmptyView.isVisible = false
        } else {
            showEmptyState()
            binding.inboxRecyclerView.isVisible = false
        }

        // Collection runs on the view lifecycle with the STARTED state, so renders only touch the
        // binding while the view exists.
        viewLifecycleOwner.launchRepeatingJob(
            Lifecycle.State.STARTED,
            EmptyCoroutineContext
        ) {
            viewModel.state.observeState(this@InboxFragment)
        }

        // The cache key joins cacheKey and the locale's language tag, so "inbox" with "en-US"
        // gives "inboxen-US" and each locale is cached apart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadNotifications(
                key = layoutData.cacheKey + serviceLocator.locale.toLanguageTag()
            )
        }
    }

    /** Shows the notifications again each time a load ends; after a failure, the offline ones stay. */
    private suspend fun SharedFlow<NotificationsViewModel.NotificationsState>.observeState(fragment: InboxFragment) {
        // Loading states are ignored, so a pending load never clears the list. Every other state
        // rebuilds all sections from the view model.
        collect { state ->
            if (state !is NotificationsViewModel.NotificationsState.NotificationsStateLoading) fragment.showNotifications()
        }
    }

    /**
     * This repeats the branch in onViewCreated: the list is shown when there are days, otherwise
     * the empty view is shown.
     */
    private fun showNotifications() {
        val notificationsByDay = viewModel.groupByDay(resolveTimeZone())
        if (notificationsByDay.isNotEmpty()) {
            inboxAdapter.submitList(buildSections(notificationsByDay))
            binding.inboxRecyclerView.isVisible = true
            binding.inboxEmptyView.isVisible = false
        } else {
            showEmptyState()
            binding.inboxRecyclerView.isVisible = false
        }
    }

    override fun getRedirectionHash(): RedirectionHash? = layoutData.redirectionHash

    override fun createTopBar(): ToolbarController? =
        CustomBackToolbarController(
            this,
            binding.inboxBackCloseButtonToolbar,
            AppTheme.palette.header(),
            localizer.localizeOrNull(layoutData.topBar?.title),
            TopBarTextStyles(AppFonts.fontStyles)
        )

    /**
     * The Json decoder comes from DI at call time. Only SerializationException is logged before
     * being rethrown; other exceptions propagate unlogged.
     */
    override fun parseLayoutData(encodedData: String): InboxLayoutData {
        return try {
            val decoder = di<Json>().value
            decoder.decodeFromString<InboxLayoutData>(string = encodedData)
        } catch (serialisationException: SerializationException) {
            serviceLocator.logger.error("String decoding of ${EncodedLayoutData.Companion} went wrong: $serialisationException")
            throw serialisationException
        }
    }
}
