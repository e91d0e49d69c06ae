/*
 * Exposes OnboardingPageTwo's feature key under another class; both fields hold the same object.
 */
package app.onboarding3

/** The project switching feature (OnboardingPageTwo) under the name the project switcher presents it by. */
class SolsaRiaFeature {
    companion object {
        @JvmField
        val featureKey = OnboardingPageTwo.featureKey
    }
}
