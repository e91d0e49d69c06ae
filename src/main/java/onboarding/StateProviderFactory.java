/*
 * Provider bound to OnboardingPageResolver in OnboardingModule: each lookup gets a new resolver,
 * and neither argument is read past its null check.
 */
package onboarding;

import com.allevan.toolkit.di.resolver.Resolver;

import app.onboarding2.OnboardingPageResolver;
import app.registration.ArgumentsHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;

public final class StateProviderFactory extends Lambda implements Function2<Resolver, ArgumentsHolder, Object> {
    @Override
    public Object invoke(Resolver resolver, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        StateFactory stateFactory = StateFactory.INSTANCE;
        // Builds the resolver directly, the same result StateFactory.invoke gives.
        return new OnboardingPageResolver();
    }

    public StateProviderFactory(Function0 factory) {
        super(2);
    }
}
