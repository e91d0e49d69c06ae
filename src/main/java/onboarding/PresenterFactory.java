/*
 * A constructor reference that turns a resolver into a new OnboardingFeature, used by
 * ResolverPresenterFactory.
 */
package onboarding;

import com.allevan.toolkit.di.resolver.Resolver;

import app.onboarding.OnboardingFeature;

import kotlin.jvm.functions.Function1;
import qi.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterFactory extends FunctionReferenceImpl implements Function1<Resolver, OnboardingFeature> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public OnboardingFeature invoke(Resolver resolver) {
        // A null resolver throws here; otherwise each call makes a new feature.
        Intrinsics.checkNotNullParameter(resolver, "p0");
        return new OnboardingFeature(resolver);
    }

    public PresenterFactory() {
        // Metadata: arity 1 and OnboardingFeature's constructor.
        super(1, OnboardingFeature.class, "<init>", "<init>(Lcom/allevan/toolkit/di/resolver/Resolver;)V", 0);
    }
}
