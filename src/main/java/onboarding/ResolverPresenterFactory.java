/*
 * Provider behind the onboarding feature binding: it resolves a Resolver from the given resolver,
 * with Unit key and no arguments, and hands it to PresenterFactory to build a new
 * OnboardingFeature.
 */
package onboarding;

import com.allevan.toolkit.di.resolver.Resolver;

import app.registration.ArgumentsHolder;
import app.util.DependencyResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

public final class ResolverPresenterFactory extends Lambda implements Function2<Resolver, ArgumentsHolder, Object> {
    @Override
    public Object invoke(Resolver resolver, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        PresenterFactory presenterFactory = PresenterFactory.INSTANCE;
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The feature gets the Resolver that this lookup returns, not the resolver argument
        // itself.
        return presenterFactory.invoke((Resolver) DependencyResolver.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Resolver.class), unit, new ArgumentsHolder(Arrays.copyOf(args, 0)))));
    }

    public ResolverPresenterFactory(Function1 factory) {
        super(2);
    }
}
