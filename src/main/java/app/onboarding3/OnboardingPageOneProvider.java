/*
 * Provider bound to OnboardingLayoutFactory under page one's OnboardingPageKey. Each call
 * null-checks the resolver and holder, then returns a new OnboardingPageOne, ignoring both inputs.
 */
package app.onboarding3;

import app.binding.ArgumentsHolder;
import app.resolver.BindingResolver;

import kotlin.jvm.functions.Function2;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageOneProvider extends Lambda implements Function2 {

    public static final OnboardingPageOneProvider INSTANCE = new OnboardingPageOneProvider();

    public OnboardingPageOneProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$bindProvider = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        // Null-checking the holder is its only use; any arguments it carries never reach the page.
        Intrinsics.checkNotNullParameter(it, "it");
        return new OnboardingPageOne();
    }
}
