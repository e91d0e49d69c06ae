/*
 * Runs a two-step email login page in an onboarding flow. onViewCreated binds the views, sets
 * localized labels and wires the buttons; every state change goes through the setter, which
 * re-renders with show once the binding exists. Sending asks the MemberProvider view model to send
 * to the trimmed, lowercased email with the page data's API URL and link: success moves to
 * EMAIL_SENT, and failure keeps the state and opens an error dialog.
 */
package app.ixsatix

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.ScreenTracking
import app.util.ServiceLocator
import androidx.viewbinding.ViewBinding
import com.allevan.starwarscelebration.R
import com.allevan.ticketing.providers.calrerel.login.data.IxsaTixOnboardingData
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.LocalizationService
import navigation.Screen
import onboarding3.OnboardingPageFragment
import ui.MemberProvider

/**
 * The Calrerel login page of an onboarding: the member enters their email and is sent a magic link
 * (the page's magicLink, at its apiUrl), which they open to log in; the link can be sent again, or
 * the email changed.
 */
internal class IxsaTixFragment : OnboardingPageFragment<IxsaTixOnboardingData> {

    /**
     * The no-argument form passes a null id and null data to the base; Android needs a public
     * no-argument constructor to recreate a fragment.
     */
    constructor() : super(null, null)

    constructor(pageId: String, data: IxsaTixOnboardingData) : super(pageId, data)

    /** The steps of the login: entering the email, then the link sent (or sent again). */
    enum class State { ENTER_EMAIL, EMAIL_SENT, EMAIL_RESENT }

    /** The steps under the name the page's buttons set them by. */
    object LoginStep {
        @JvmField
        val ENTER_EMAIL = State.ENTER_EMAIL
    }

    /** The page's views. */
    class Binding(val root: View) {
        /**
         * requireViewById throws when an id is missing, so a layout that lacks one fails as soon
         * as Binding is built, not later.
         */
        val emailInput: EditText = ViewCompat.requireViewById(root, R.id.email_input)
        val title: TextView = ViewCompat.requireViewById(root, R.id.ixsatix_title)
        val text: TextView = ViewCompat.requireViewById(root, R.id.ixsatix_text)
        val sendButton: Button = ViewCompat.requireViewById(root, R.id.ixsatix_send)
        val resendButton: Button = ViewCompat.requireViewById(root, R.id.ixsatix_resend)
        val changeEmailButton: Button = ViewCompat.requireViewById(root, R.id.ixsatix_change_email)
    }

    /**
     * Assigned only in onViewCreated; reading it earlier throws, so it must be set before the
     * labels, listeners and show that follow it there.
     */
    lateinit var binding: Binding

    /** The login service, kept while the page is. */
    val loginService: MemberProvider by lazy {
        // The provider is keyed to this fragment, so the factory runs only when none is stored
        // yet; later lookups, even after a configuration change, get the stored one.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ServiceLocator.resolve<ViewModel>(MemberProvider::class.java) as T
        })[MemberProvider::class.java]
    }

    val localizer: LocalizationService get() = ServiceLocator.get()

    /**
     * Resolved anew on each read, looked up as app.navigation.Navigator and returned as
     * navigation.Navigator.
     */
    val navigator: navigation.Navigator get() = ServiceLocator.get<app.navigation.Navigator>()

    /** The API and the link to send: the page's apiUrl and magicLink. */
    val credentials: Pair<String, String> get() = getPageData().apiUrl to getPageData().magicLink

    /**
     * A value set before the view exists is only stored, and the final show(state) in
     * onViewCreated draws it.
     */
    var state: State = State.ENTER_EMAIL
        set(value) {
            field = value
            if (::binding.isInitialized) show(value)
        }

    fun setStep(step: State) {
        state = step
    }

    /**
     * Malformed or incomplete JSON makes decodeFromString throw here.
     */
    override fun decodePageData(dataJson: String): IxsaTixOnboardingData =
        ServiceLocator.get<Json>().decodeFromString(IxsaTixOnboardingData.serializer(), dataJson)

    override fun createPageConfig(): ScreenTracking =
        getPageData().analytics.let { ScreenTracking(Screen(it.screenName, it.featureName), mutableMapOf()) }

    override fun getFallbackLayout(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.ixsatix_fragment, null, false)
        return object : ViewBinding {
            override fun getRoot(): View = root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = Binding(view)
        binding.emailInput.hint = localized("ticketing.calrerel.login.email.hint")
        binding.sendButton.text = localized("ticketing.calrerel.login.send")
        binding.resendButton.text = localized("ticketing.calrerel.login.resend")
        binding.changeEmailButton.text = localized("ticketing.calrerel.login.change_email")
        // Sends run in lifecycleScope, so one still in flight is cancelled when the fragment is
        // destroyed.
        binding.sendButton.setOnClickListener { lifecycleScope.launch { sendMagicLink() } }
        binding.resendButton.setOnClickListener { lifecycleScope.launch { resendMagicLink() } }
        // Returns to ENTER_EMAIL only; any text already typed stays in the field.
        binding.changeEmailButton.setOnClickListener { setStep(LoginStep.ENTER_EMAIL) }
        show(state)
    }

    /** Sends the link to the email entered; a link that could not be sent shows an error. */
    private suspend fun sendMagicLink() {
        val email = binding.emailInput.text.toString().trim().lowercase()
        if (loginService.sendMagicLink(email, credentials.first, credentials.second)) {
            state = State.EMAIL_SENT
        } else {
            // The state is left as it was, so the email field stays shown; OK does nothing
            // further.
            navigator.showDialog(
                title = ServiceLocator.localizeKey(localizer, "common.an_error_occured"),
                message = ServiceLocator.localizeKey(localizer, "ticketing.calrerel.login.sending_email.error.message"),
                positiveButton = ServiceLocator.localizeKey(localizer, "common.ok"),
                onPositiveButtonTapped = {},
            )
        }
    }

    private fun show(state: State) {
        // ENTER_EMAIL shows the input and the send button; both sent states show resend and
        // change-email instead and share one title, differing only in body text.
        val entering = state == State.ENTER_EMAIL
        binding.title.text = localized(if (entering) "ticketing.calrerel.login.title" else "ticketing.calrerel.login.email_sent.title")
        binding.text.text = localized(
            when (state) {
                State.ENTER_EMAIL -> "ticketing.calrerel.login.text"
                State.EMAIL_SENT -> "ticketing.calrerel.login.email_sent.text"
                State.EMAIL_RESENT -> "ticketing.calrerel.login.email_resent.text"
            },
        )
        binding.emailInput.visibility = if (entering) View.VISIBLE else View.GONE
        binding.sendButton.visibility = if (entering) View.VISIBLE else View.GONE
        binding.resendButton.visibility = if (entering) View.GONE else View.VISIBLE
        binding.changeEmailButton.visibility = if (entering) View.GONE else View.VISIBLE
    }

    private fun localized(key: String): String = ServiceLocator.localizedString(requireContext(), key)

    companion object
}

/** Shows an alert with one button, as the login page asks for it. */
internal fun navigation.Navigator.showDialog(
    title: String?,
    message: String,
    positiveButton: String?,
    onPositiveButtonTapped: (() -> Unit)?,
) = showDialog(title, message, positiveButton, null, onPositiveButtonTapped, null, null, false)
