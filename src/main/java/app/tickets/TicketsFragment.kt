/*
 * Shows a ticketing provider's tickets for the member. The layout data, decoded from the
 * arguments, names the provider, and the provider's view model is built through the service
 * locator. onViewCreated wires the toolbar, list and refresh button, then renders every state the
 * view model emits while the view is started. A first load is asked for only when the fragment is
 * freshly created. Every construction path must put the layout data in the arguments, because both
 * lazy properties read it from there.
 */
package app.tickets

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drareno.DrareNoState
import app.drareno.DrareNoViewModel
import app.drareno.logout
import app.drareno.refresh
import app.navigation.redirect.RedirectionHashProvider
import app.recipe.di.AppTheme
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar
import com.allevan.starwarscelebration.R
import com.allevan.ticketing.drareno.DrareNoLayoutData
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import provider.ProviderException
import kotlin.reflect.KProperty

/**
 * The member's tickets, one card each, under a toolbar with logout and close ([DrareNoToolbar]). It shows a progress
 * while the tickets load, a text when there are none, when they could not be loaded (with a refresh
 * button) or when the member is logged out. Its layout data travels in the arguments, as JSON.
 */
open class TicketsFragment() : Fragment(R.layout.tickets_fragment), RedirectionHashProvider {

    /**
     * Stores the data in the arguments rather than in a field, so a fragment that Android
     * recreates through the no-argument constructor still finds it.
     */
    constructor(data: DrareNoLayoutData) : this() {
        arguments = argumentsFor(data)
    }

    val layoutData: DrareNoLayoutData by lazy {
        // Throws when the arguments are missing or lack the layout data key, so the first read
        // must come after the arguments are set.
        ServiceLocator.get<Json>().decodeFromString(DrareNoLayoutData.serializer(), requireArguments().getString(LAYOUT_DATA)!!)
    }

    /** The view model of the layout data's provider, kept while the screen is. */
    val viewModel: DrareNoViewModel by lazy {
        // The factory ignores modelClass and asks the service locator for the ViewModel bound to
        // DrareNoViewModel with the provider info, so the provider info decides which instance is
        // built.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ServiceLocator.resolve<ViewModel>(DrareNoViewModel::class.java, layoutData.providerInfo) as T
        })[DrareNoViewModel::class.java]
    }

    /**
     * Created once per fragment instance, so it outlives a destroyed view and is reattached to the
     * new list on the next onViewCreated.
     */
    private val adapter = TicketsAdapter()

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = ViewCompat.requireViewById<CustomBackButtonToolbar>(view, R.id.tickets_toolbar)
        DrareNoToolbar(this, toolbar, AppTheme.palette.header(), null, LogoutMenuListener(this), 0).configure()
        // A header without a title falls back to the default key; either way the toolbar shows the
        // localized string.
        toolbar.title = localized(layoutData.header?.title ?: "ticketing.tickets_scan.title")
        toolbar.menu.findItem(R.id.logout_button_menu_item).title = localized("common.logout")
        toolbar.menu.findItem(R.id.close_button_menu_item).title = localized("common.close")
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.tickets_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val refresh = ViewCompat.requireViewById<Button>(view, R.id.tickets_refresh)
        refresh.text = localized("ticketing.tickets_scan.refresh")
        val refreshAction = RefreshTicketsAction(this)
        refresh.setOnClickListener { refreshAction.invoke() }
        // Tied to the view's lifecycle rather than the fragment's, and cancelled on stop and
        // restarted on start, so no state is rendered into a view that is stopped or destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(view, it) }
            }
        }
        // Only a fresh creation asks for tickets; after a recreation the view model obtained from
        // the same provider supplies the state.
        if (savedInstanceState == null) {
            refreshTickets(this)
        }
    }

    private fun render(view: View, state: DrareNoState) {
        // Null for every state that is not Success, and also for a Success whose list is null,
        // which the progress check below treats as still loading.
        val tickets = (state as? DrareNoState.Success)?.tickets
        val content = layoutData.content
        // Checked in order: an unauthorized error gives the logged-out text, any other error gives
        // the error text, and an empty list gives the empty text. Loading and a non-empty list
        // give no message. Each layout text overrides its default key.
        val message = when {
            state is DrareNoState.Error && state.throwable is ProviderException.UnauthorizedException ->
                content?.loggedOut ?: "ticketing.tickets_scan.logged_out"
            state is DrareNoState.Error -> content?.error ?: "ticketing.tickets_scan.error"
            tickets != null && tickets.isEmpty() -> content?.empty ?: "ticketing.tickets_scan.empty"
            else -> null
        }
        // Cleared on every state without tickets, so an error never leaves old cards behind.
        adapter.setTickets(tickets ?: emptyList())
        ViewCompat.requireViewById<ProgressBar>(view, R.id.tickets_progress).visibility =
            if (state is DrareNoState.Success && tickets == null) View.VISIBLE else View.GONE
        ViewCompat.requireViewById<RecyclerView>(view, R.id.tickets_list).visibility =
            if (tickets.isNullOrEmpty()) View.GONE else View.VISIBLE
        ViewCompat.requireViewById<View>(view, R.id.tickets_state).visibility = if (message == null) View.GONE else View.VISIBLE
        // A null message clears the text. The layout's texts also go through localized, so they
        // are looked up as localization keys.
        ViewCompat.requireViewById<TextView>(view, R.id.tickets_message).text = message?.let(::localized)
    }

    /**
     * Needs an attached fragment, because requireContext throws otherwise.
     */
    private fun localized(key: String): String = ServiceLocator.localizedString(requireContext(), key)

    /** Logs the member out when the logout alert is confirmed. */
    class LogoutAction(private val fragment: TicketsFragment) : () -> Unit {
        override fun invoke() {
            fragment.viewModel.logout()
        }
    }

    companion object {
        /**
         * The single key that both argumentsFor and layoutData use.
         */
        private const val LAYOUT_DATA = "layoutData"

        /** The arguments that carry the layout data. */
        fun argumentsFor(data: DrareNoLayoutData): Bundle = Bundle().apply {
            // Encodes with the same Json instance from the service locator that layoutData decodes
            // with.
            putString(LAYOUT_DATA, ServiceLocator.get<Json>().encodeToString(DrareNoLayoutData.serializer(), data))
        }

        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf()

        /** Loads the fragment's tickets anew. */
        @JvmStatic
        fun refreshTickets(fragment: TicketsFragment) {
            fragment.viewModel.refresh()
        }
    }
}
