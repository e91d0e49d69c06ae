/*
 * Shows the account deletion form and connects it to its view model. The layout data travels
 * through the fragment's arguments as JSON, so the no-argument constructor used on re-creation can
 * still rebuild it lazily. The view model is built from that data by a factory that wires the
 * service to the locator's OkHttpClient, Json and local storage. In onViewCreated the button's
 * click passes the typed email to the view model, the status flow enables or disables the button,
 * and each event taken from the channel sets the outcome text.
 */
package app.accountdeletion

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.navigation.redirect.RedirectionHashProvider
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionLayoutData
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** The account deletion screen: an email field, the button that asks for the deletion and the outcome. */
class AccountDeletionFragment() : Fragment(R.layout.account_deletion_fragment), RedirectionHashProvider {

    /**
     * The data is serialized into the arguments rather than held in a field, so it survives
     * fragment re-creation along with them.
     */
    internal constructor(data: AccountDeletionLayoutData) : this() {
        arguments = Bundle().apply { putString(LAYOUT_DATA, ServiceLocator.get<Json>().encodeToString(AccountDeletionLayoutData.serializer(), data)) }
    }

    private val layoutData: AccountDeletionLayoutData by lazy {
        // Decoded once, on first access; the !! throws when the arguments hold no layout data.
        ServiceLocator.get<Json>().decodeFromString(AccountDeletionLayoutData.serializer(), requireArguments().getString(LAYOUT_DATA)!!)
    }

    val viewModel: AccountDeletionViewModel by lazy {
        // ViewModelProvider keeps one instance per fragment across configuration changes, so this
        // factory, and the service it builds, runs only when no view model exists yet.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountDeletionViewModel(
                AccountDeletionService(ServiceLocator.get(), ServiceLocator.get(), ServiceLocator.get(), layoutData.apiUrl) {
                    // The locale is a lambda read at each request, so a change in the date-time
                    // settings reaches the next request without rebuilding the service.
                    ServiceLocator.getDateTimeSettings().getLocale()
                }) as T
        })[AccountDeletionViewModel::class.java]
    }

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = ViewCompat.requireViewById<EditText>(view, R.id.account_deletion_email)
        val button = ViewCompat.requireViewById<Button>(view, R.id.account_deletion_button)
        val outcome = ViewCompat.requireViewById<TextView>(view, R.id.account_deletion_outcome)
        ViewCompat.requireViewById<TextView>(view, R.id.account_deletion_title).text = text("pelvalia.accountDeletion.title")
        email.hint = text("pelvalia.accountDeletion.email")
        button.text = text("pelvalia.accountDeletion.button")
        // The email is passed as typed; the view model trims it.
        button.setOnClickListener { viewModel.onPrimaryButtonClick(email.text.toString()) }
        viewLifecycleOwner.lifecycleScope.launch {
            // The button stays disabled while a request runs and after a success, so the same
            // deletion is not sent twice; FAIL and IDLE enable it again.
            viewModel.status.collect { button.isEnabled = it != AccountDeletionViewModel.Status.LOADING && it != AccountDeletionViewModel.Status.SUCCESS }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each event is received once; events sent while no view collects wait in the
            // channel's buffer. Anything that is not a SuccessEvent shows the failure text.
            for (event in viewModel.events) {
                outcome.text = text(if (event is AccountDeletionViewModel.SuccessEvent) "pelvalia.accountDeletion.success" else "pelvalia.accountDeletion.failure")
            }
        }
    }

    private fun text(key: String) = ServiceLocator.localizedString(requireContext(), key)

    private companion object {
        const val LAYOUT_DATA = "layoutData"
    }
}
