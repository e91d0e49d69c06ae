/*
 * Binding lambda that returns a new OnboardingPageTwo on every call, after null-checking the
 * resolver and the argument holder. Neither input affects the result.
 */
package app.onboarding3;

import app.binding.ArgumentsHolder;
import app.resolver.BindingResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFactoryTwo extends Lambda implements Function2 {
    public FeatureFactoryTwo(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$null = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        PageFactory pageFactory = PageFactory.INSTANCE;
        return new OnboardingPageTwo();
    }
}
