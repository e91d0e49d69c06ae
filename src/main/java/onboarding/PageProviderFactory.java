/*
 * Supplies a new OnboardingMainActionCardPage on each lookup, bound as the layout factory for the
 * main action card page key.
 */
package onboarding;

import com.allevan.toolkit.di.resolver.Resolver;

import onboarding2.OnboardingMainActionCardPage;
import app.registration.ArgumentsHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;

public final class PageProviderFactory extends Lambda implements Function2<Resolver, ArgumentsHolder, OnboardingMainActionCardPage> {
    public static final PageProviderFactory INSTANCE = new PageProviderFactory();

    @Override
    public OnboardingMainActionCardPage invoke(Resolver resolver, ArgumentsHolder it) {
        // Neither argument is used beyond the null checks, so the page depends on nothing resolved
        // here.
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        return new OnboardingMainActionCardPage();
    }

    public PageProviderFactory() {
        super(2);
    }
}
