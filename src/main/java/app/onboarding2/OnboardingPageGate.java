package app.onboarding2;

/** The page action gate under the name OnboardingModule binds it by; ConcreteOnboardingPageActionHandler is one. */
public interface OnboardingPageGate extends OnboardingPageActionGate {
}
