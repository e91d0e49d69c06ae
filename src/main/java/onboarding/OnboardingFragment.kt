package onboarding

import android.os.Bundle
import android.view.View
import app.host.FragmentHost
import app.util.ServiceLocator
import com.allevan.lorroren.onboarding.OnboardingContext

/**
 * Shows a feature's onboarding before the feature: the first page of [onboardingContext] (or, when
 * no page is due, the feature itself), as the page navigator bound for that context gives it.
 */
class OnboardingFragment : FragmentHost() {
    lateinit var onboardingContext: OnboardingContext

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            showPage(ServiceLocator.resolve<PageNavigator>(Unit, onboardingContext).createFragment())
        }
    }
}
