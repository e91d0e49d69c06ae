/*
 * A reference to OnboardingPageResolver's no-argument constructor as a zero-argument function;
 * each invoke returns a new resolver.
 */
package onboarding;

import app.onboarding2.OnboardingPageResolver;

import kotlin.jvm.functions.Function0;
import qi.FunctionReferenceImpl;

public final class StateFactory extends FunctionReferenceImpl implements Function0<OnboardingPageResolver> {
    public static final StateFactory INSTANCE = new StateFactory();

    @Override
    public OnboardingPageResolver invoke() {
        return new OnboardingPageResolver();
    }

    public StateFactory() {
        // Metadata: arity 0 and that constructor.
        super(0, OnboardingPageResolver.class, "<init>", "<init>()V", 0);
    }
}
