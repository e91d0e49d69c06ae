/*
 * Hosts an onboarding's pages through one PageNavigator, which hosting hands in or which is
 * resolved from the service locator with the context. The context is kept in the fragment
 * arguments as JSON, so it outlives recreation. The navigator and a first page built ahead of time
 * live only in fields.
 */
package onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.host.FragmentHost
import app.util.ServiceLocator
import com.allevan.lorroren.onboarding.OnboardingContext
import kotlinx.serialization.json.Json
import onboarding3.OnboardingPageFragment

/**
 * Shows an onboarding's pages, one at a time: the first page of [onboardingContext] (or, when no page is due, the
 * feature after it), as the page navigator bound for that context gives it. A page that is done tells it (as its
 * selection listener), and it goes on to the next page due, or to the feature once none is. The context travels in
 * its arguments, as JSON.
 */
class OnboardingFragment : FragmentHost(), OnboardingPageFragment.SelectionListener {
    /**
     * Decoded again on every read; the setter or hosting must run first, since reading with no
     * context argument throws.
     */
    var onboardingContext: OnboardingContext
        get() = ServiceLocator.get<Json>().decodeFromString(OnboardingContext.serializer(), requireArguments().getString(CONTEXT)!!)
        set(value) {
            // Keeps any arguments already set and adds the context to them.
            arguments = (arguments ?: Bundle()).apply {
                putString(CONTEXT, ServiceLocator.get<Json>().encodeToString(OnboardingContext.serializer(), value))
            }
        }

    /**
     * Not saved with the arguments, so after recreation the navigator getter resolves a fresh one
     * from the decoded context.
     */
    private var pageNavigator: PageNavigator? = null
    /**
     * Built by hosting before the view exists; it is cleared once shown, so a later first showing
     * builds a new page.
     */
    private var firstPage: Fragment? = null

    /** One navigator for the whole onboarding: it keeps where the onboarding stands. */
    val navigator: PageNavigator
        get() = pageNavigator ?: ServiceLocator.resolve<PageNavigator>(Unit, onboardingContext).also { pageNavigator = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only when there is no saved state, so a restored fragment does not push its first page
        // again.
        if (savedInstanceState == null) {
            showPage(firstPage ?: navigator.createFragment())
            firstPage = null
        }
    }

    /** Tells the page where it stands in the onboarding, then shows it. */
    override fun showPage(page: Fragment) {
        (page as? SequenceListener)?.update(navigator.sequence)
        // The sequence is set before super.showPage, so the page already has it when shown.
        super.showPage(page)
    }

    override fun onSelected(pageId: String, showPageTrackerEvent: Boolean) {
        navigator.navigateTo(this, pageId, showPageTrackerEvent)
    }

    companion object {
        private const val CONTEXT = "OnboardingContext"

        /**
         * The onboarding [navigator] leads through. Its first page is made at once, so an onboarding with no page
         * due and no feature after it fails here.
         */
        @JvmStatic
        fun hosting(navigator: PageNavigator): OnboardingFragment = OnboardingFragment().apply {
            (navigator as? OnboardingPageNavigator)?.let { onboardingContext = it.onboardingContext }
            // Set directly, so the navigator getter does not resolve a second navigator.
            pageNavigator = navigator
            firstPage = navigator.createFragment()
        }
    }
}
