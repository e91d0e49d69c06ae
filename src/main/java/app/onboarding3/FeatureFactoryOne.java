/*
 * Zero-argument constructor reference to OnboardingPageOne; each invoke returns a new page, and
 * the shared INSTANCE is what OnboardingModule passes to FeatureFactoryWrapper.
 */
package app.onboarding3;

import kotlin.jvm.functions.Function0;

import internal.FunctionReference;

public final class FeatureFactoryOne extends FunctionReference implements Function0 {

    public static final FeatureFactoryOne INSTANCE = new FeatureFactoryOne();

    public FeatureFactoryOne() {
        super(0, OnboardingPageOne.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new OnboardingPageOne();
    }
}
