/*
 * Creates an OnboardingPageNavigator on each lookup of PageNavigator. The navigator, fragment
 * factory, page resolver and condition evaluator are resolved at once with Unit keys and no
 * arguments, while local storage stays a lazy lookup; the OnboardingContext comes from the
 * caller's arguments.
 */
package onboarding;

import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.toolkit.di.resolver.LazyResolver;
import com.allevan.toolkit.di.resolver.Resolver;

import app.conditions.ConditionSetEvaluator;
import app.features.FeatureFragmentFactory;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.navigation.Navigator;
import app.onboarding2.OnboardingPageResolver;
import app.registration.ArgumentsHolder;
import app.util.DependencyResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

public final class PagerProviderFactory extends Lambda implements Function2<Resolver, ArgumentsHolder, OnboardingPageNavigator> {
    /**
     * Shared instance that OnboardingModule binds to PageNavigator.
     */
    public static final PagerProviderFactory INSTANCE = new PagerProviderFactory();

    @Override
    public OnboardingPageNavigator invoke(Resolver resolver, ArgumentsHolder params) {
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        Object[] navigatorArgs = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Each lookup passes an empty argument array, so these dependencies are resolved without
        // parameters.
        Navigator navigator = (Navigator) DependencyResolver.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), unit, new ArgumentsHolder(Arrays.copyOf(navigatorArgs, 0))));
        Object[] fragmentFactoryArgs = new Object[0];
        FeatureFragmentFactory featureFragmentFactory = (FeatureFragmentFactory) DependencyResolver.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(FeatureFragmentFactory.class), unit, new ArgumentsHolder(Arrays.copyOf(fragmentFactoryArgs, 0))));
        Object[] pageResolverArgs = new Object[0];
        OnboardingPageResolver pageResolver = (OnboardingPageResolver) DependencyResolver.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(OnboardingPageResolver.class), unit, new ArgumentsHolder(Arrays.copyOf(pageResolverArgs, 0))));
        Object[] evaluatorArgs = new Object[0];
        ConditionSetEvaluator evaluator = (ConditionSetEvaluator) DependencyResolver.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), unit, new ArgumentsHolder(Arrays.copyOf(evaluatorArgs, 0))));
        // The first argument must be an OnboardingContext: an empty argument array throws
        // ArrayIndexOutOfBoundsException, another type a ClassCastException, and a null context
        // fails in the navigator's constructor.
        OnboardingContext context = (OnboardingContext) params.args[0];
        // Storage is only wrapped here; the navigator resolves it when navigateTo records a page.
        LazyResolver storageProvider = new LazyResolver<>(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), resolver, unit);
        // A new navigator per call means each one starts its own OnboardingSequence at zero.
        return new OnboardingPageNavigator(navigator, featureFragmentFactory, pageResolver, evaluator, storageProvider, context);
    }

    public PagerProviderFactory() {
        super(2);
    }
}
