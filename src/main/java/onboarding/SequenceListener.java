/*
 * Callback that receives an OnboardingSequence through update.
 */
package onboarding;

import com.allevan.lorroren.onboarding.OnboardingSequence;

public interface SequenceListener {
    void update(OnboardingSequence sequence);
}
