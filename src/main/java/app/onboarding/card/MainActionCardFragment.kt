/*
 * Builds an onboarding card page from MainActionCardData: the data is decoded from JSON, the view
 * falls back to an inflated layout, and onViewCreated fills the title, text and two buttons and
 * draws the progress dots. The onboarding reaches the page through update, which stores page count
 * and index in the arguments so they outlive the view; showSequence reads them back from there.
 * Clicks go to separate handler objects, and launchAction runs a page action through the page gate
 * and reports the answer to the selection listener.
 */
package app.onboarding.card

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.ScreenTracking
import app.onboarding2.OnboardingPageGate
import app.util.ServiceLocator
import androidx.viewbinding.ViewBinding
import com.allevan.lorroren.onboarding.OnboardingSequence
import com.allevan.lorroren.onboarding.maincard.MainActionCardData
import com.allevan.lorroren.onboarding.maincard.MainActionCardDataActionButton
import com.allevan.lorroren.onboarding.pages.OnboardingPageAction
import com.allevan.lorroren.ui.views.DotsIndicatorView
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import navigation.Screen
import onboarding.SequenceListener
import onboarding3.OnboardingPageFragment

/**
 * An onboarding page that shows a card: a title, a text and up to two buttons, each launching a page action. When
 * the action is done, the page tells the onboarding it is in (its selection listener) to go on after it, and whether
 * to keep it as completed. Dots under the card show where the page stands in the onboarding.
 */
class MainActionCardFragment : OnboardingPageFragment<MainActionCardData>, SequenceListener {

    /**
     * The no-argument form, with null page id and data, is the one the fragment framework calls
     * when it recreates the fragment.
     */
    constructor() : super(null, null)

    constructor(pageId: String, data: MainActionCardData) : super(pageId, data)

    /**
     * Uses the Json instance bound in ServiceLocator, so that binding must exist before any page
     * is decoded.
     */
    override fun decodePageData(dataJson: String): MainActionCardData =
        ServiceLocator.get<Json>().decodeFromString(MainActionCardData.serializer(), dataJson)

    /**
     * The screen is named by the runtime class's simple name under "Onboarding", with an empty,
     * mutable property map.
     */
    override fun createPageConfig(): ScreenTracking = ScreenTracking(Screen("Onboarding", javaClass.simpleName), mutableMapOf())

    override fun getFallbackLayout(): ViewBinding {
        // Inflated with no parent, so the root's layout attributes are not resolved until it is
        // attached.
        val root = layoutInflater.inflate(R.layout.onboarding_main_action_card, null, false)
        // The binding exposes only the root; the views are found by id in onViewCreated.
        return object : ViewBinding {
            override fun getRoot(): View = root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = getPageData()
        // A null title or text leaves the view empty; otherwise the value is a localization key
        // resolved through localized.
        ViewCompat.requireViewById<TextView>(view, R.id.onboarding_card_title).text = data.title?.let(::localized)
        ViewCompat.requireViewById<TextView>(view, R.id.onboarding_card_text).text = data.text?.let(::localized)
        // A new handler object is built on every click, holding this fragment and receiving the
        // clicked view.
        bindButton(ViewCompat.requireViewById(view, R.id.onboarding_card_primary), data.primaryButton) {
            PrimaryActionClickHandler(this).invoke(it)
        }
        bindButton(ViewCompat.requireViewById(view, R.id.onboarding_card_secondary), data.secondaryButton) {
            SecondaryActionClickHandler(this).invoke(it)
        }
        // Dots are drawn from whatever update has stored so far; if update came before the view,
        // its values are already in the arguments.
        showSequence(view)
    }

    /** Keeps where the page stands in the onboarding in its arguments, and shows it once the view is there. */
    override fun update(sequence: OnboardingSequence) {
        // Arguments are created when missing, since update can arrive before any were set.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putInt(PAGES, sequence.numberOfPages)
        args.putInt(CURRENT, sequence.currentPage)
        // With no view yet, only the values are stored, and onViewCreated draws them later.
        view?.let(::showSequence)
    }

    private fun showSequence(view: View) {
        // Example: with 1 page the indicator gets 0 dots, so a lone page shows none; with 5 pages
        // and current 2 it gets 5 and 2. Missing arguments or keys read as 0.
        val pages = arguments?.getInt(PAGES) ?: 0
        val dots = ViewCompat.requireViewById<DotsIndicatorView>(view, R.id.onboarding_card_dots)
        DotsIndicatorView.populateDots(
            dots, if (pages > 1) pages else 0, arguments?.getInt(CURRENT) ?: 0,
            activeColor = Color.rgb(0x1B, 0x5E, 0x20), inactiveColor = Color.rgb(0xBD, 0xBD, 0xBD),
        )
    }

    private fun bindButton(button: Button, data: MainActionCardDataActionButton?, onClick: (View) -> Unit) {
        // A missing button is hidden but still gets a null title and the click listener.
        button.visibility = if (data == null) View.GONE else View.VISIBLE
        button.text = data?.title?.let(::localized)
        button.setOnClickListener(onClick)
    }

    /**
     * requireContext throws when the fragment is detached, so this must be called while it is
     * attached.
     */
    private fun localized(key: String): String = ServiceLocator.localizedString(requireContext(), key)

    companion object {
        // Argument keys for the sequence values that update writes and showSequence reads.
        private const val PAGES = "OnboardingPageNumberOfPages"
        private const val CURRENT = "OnboardingPageCurrentPage"

        // Static access to the page data for Java callers.
        @JvmStatic
        fun getCardData(host: MainActionCardFragment): MainActionCardData = host.getPageData()

        /**
         * Runs the action through the onboarding's page gate, then has the onboarding go on after the page; the
         * gate's answer says whether the page is kept as completed. No action: nothing happens.
         */
        @JvmStatic
        fun launchAction(host: MainActionCardFragment, action: OnboardingPageAction?) {
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed before the gate answers.
            if (action == null) return
            host.lifecycleScope.launch {
                val gate = ServiceLocator.get<OnboardingPageGate>()
                val completed = gate.isActionAllowed(action, host)
                // The listener gets the page layout id and the gate's answer; with no listener,
                // the answer is dropped.
                host.getSelectionListener()?.onSelected(host.getPageLayoutId(), completed)
            }
        }
    }
}
