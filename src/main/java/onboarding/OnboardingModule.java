/*
 * Registers the onboarding bindings with a Registrar: five PROVIDER bindings for the page gate,
 * the page-completion condition, the main action card page, the page resolver and the page
 * navigator, plus the onboarding feature through FeatureUtils.bindFeature. Each registrar.bind
 * call pairs a type with a key, Unit where no specific key applies, and a two-argument factory
 * taking a resolver and an argument holder.
 */
package onboarding;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.toolkit.di.resolver.Resolver;

import app.container.BindingType;
import app.conditions.Condition;
import app.di2.Assembly;
import app.onboarding.OnboardingFeature;
import app.onboarding.OnboardingLayoutFactory;
import app.onboarding2.OnboardingPageGate;
import app.onboarding2.OnboardingPageResolver;
import onboarding2.OnboardingMainActionCardPage;
import app.registry.Registrar;
import app.util.FeatureUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Objects;

public final class OnboardingModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        PagerFactory pagerFactory = PagerFactory.INSTANCE;
        PagerBindingFactory pagerBindingFactory = new PagerBindingFactory(pagerFactory);
        Unit unit = Unit.INSTANCE;
        KClass gateClass = Reflection.getOrCreateKotlinClass(OnboardingPageGate.class);
        BindingType provider = BindingType.PROVIDER;
        // OnboardingPageGate resolves to the ConcreteOnboardingPageActionHandler that
        // PagerBindingFactory builds from seven lazy dependencies.
        registrar.bind(gateClass, provider, unit, pagerBindingFactory);
        // Throws NullPointerException if the companion is null before its static KEY is read; the
        // same check precedes the feature and page keys below.
        Objects.requireNonNull(OnboardingPageCompletionCondition.Companion);
        ConditionInfo.Key completionKey = OnboardingPageCompletionCondition.KEY;
        CompletionConditionFactory completionConditionFactory = CompletionConditionFactory.INSTANCE;
        CompletionConditionProvider completionConditionProvider = new CompletionConditionProvider(completionConditionFactory);
        // Binds Condition under OnboardingPageCompletionCondition.KEY, so this condition is
        // reached through that key rather than Unit.
        registrar.bind(Reflection.getOrCreateKotlinClass(Condition.class), provider, completionKey, completionConditionProvider);
        Objects.requireNonNull(OnboardingFeature.Companion);
        FeatureKey featureKey = OnboardingFeature.onboardingFeatureKey;
        PresenterFactory presenterFactory = PresenterFactory.INSTANCE;
        // The feature factory resolves a Resolver and builds an OnboardingFeature from it.
        FeatureUtils.bindFeature(registrar, featureKey, new ResolverPresenterFactory(presenterFactory));
        Objects.requireNonNull(OnboardingMainActionCardPage.Companion);
        OnboardingPageKey pageKey = OnboardingMainActionCardPage.mainActionCardKey;
        PageProviderFactory pageProviderFactory = PageProviderFactory.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingLayoutFactory.class), provider, pageKey, pageProviderFactory);
        StateFactory stateFactory = StateFactory.INSTANCE;
        StateProviderFactory stateProviderFactory = new StateProviderFactory(stateFactory);
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingPageResolver.class), provider, unit, stateProviderFactory);
        PagerProviderFactory pagerProviderFactory = PagerProviderFactory.INSTANCE;
        // PagerProviderFactory reads an OnboardingContext from the first argument, so resolving
        // PageNavigator needs that context passed in.
        registrar.bind(Reflection.getOrCreateKotlinClass(PageNavigator.class), provider, unit, pagerProviderFactory);
    }

    @Override
    public void checkResolver(app.resolver.BindingResolver resolver) {
        // Only the null check runs; no binding is verified here.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }
}
