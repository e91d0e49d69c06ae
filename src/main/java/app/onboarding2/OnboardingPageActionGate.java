/*
 * Decides through the Continuation, as a Boolean, whether an onboarding page action may proceed
 * for the given fragment.
 */
package app.onboarding2;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;

import com.allevan.lorroren.onboarding.pages.OnboardingPageAction;

public interface OnboardingPageActionGate {
    Object isActionAllowed(OnboardingPageAction onboardingPageAction0, Fragment fragment0, Continuation<? super Boolean> continuation0);
}
