/*
 * Zero-argument constructor reference to OnboardingPageTwo; each invoke returns a new page, and
 * OnboardingModule passes the shared INSTANCE to FeatureFactoryTwo.
 */
package app.onboarding3;

import kotlin.jvm.functions.Function0;

import internal.FunctionReference;

public final class PageFactory extends FunctionReference implements Function0 {

    public static final PageFactory INSTANCE = new PageFactory();

    public PageFactory() {
        super(0, OnboardingPageTwo.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new OnboardingPageTwo();
    }
}
