/*
 * Registers the onboarding3 pages and their supporting providers. Each page is bound as a feature
 * under its companion's FeatureKey. SwitcherViewModelFactory and ExecutorViewModelFactory are
 * bound as providers under the Unit selector. OnboardingLayoutFactory is bound twice, each time
 * keyed by an OnboardingPageKey built from one page's feature key name and version.
 */
package app.onboarding3;

import app.account.ExecutorViewModelFactory;
import app.account.SwitcherViewModelFactory;
import app.registry.Registrar;
import app.container.BindingType;
import app.di2.Assembly;
import app.onboarding.OnboardingLayoutFactory;
import app.resolver.BindingResolver;
import app.util.FeatureUtils;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.reflect.KClass;

import kotlin.Unit;

public final class OnboardingModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        OnboardingPageOne.Companion companion = OnboardingPageOne.Companion;
        // This checks only the companion reference; the key itself comes from the static
        // featureKey field.
        Objects.requireNonNull(companion);
        FeatureKey featureKey = OnboardingPageOne.featureKey;
        FeatureFactoryOne factory = FeatureFactoryOne.INSTANCE;
        // Page one's feature resolves through FeatureFactoryWrapper, which yields a new
        // OnboardingPageOne per call.
        FeatureUtils.bindFeature(registrar, featureKey, new FeatureFactoryWrapper(factory));
        OnboardingPageTwo.Companion companion2 = OnboardingPageTwo.Companion;
        Objects.requireNonNull(companion2);
        FeatureKey featureKey2 = OnboardingPageTwo.featureKey;
        PageFactory factory2 = PageFactory.INSTANCE;
        // Page two's feature resolves through FeatureFactoryTwo, which yields a new
        // OnboardingPageTwo per call.
        FeatureUtils.bindFeature(registrar, featureKey2, new FeatureFactoryTwo(factory2));
        ManagerProvider managerProvider = ManagerProvider.INSTANCE;
        Unit selector = Unit.INSTANCE;
        KClass switcherClass = Reflection.getOrCreateKotlinClass(SwitcherViewModelFactory.class);
        BindingType providerType = BindingType.PROVIDER;
        // Each resolve of SwitcherViewModelFactory runs ManagerProvider, which first resolves a
        // ContentSource.
        registrar.bind(switcherClass, providerType, selector, managerProvider);
        ServiceProvider serviceProvider = ServiceProvider.INSTANCE;
        // ExecutorViewModelFactory reuses the same PROVIDER type and Unit selector, built by
        // ServiceProvider from a resolved ProjectSwitcher.
        registrar.bind(Reflection.getOrCreateKotlinClass(ExecutorViewModelFactory.class), providerType, selector, serviceProvider);
        Objects.requireNonNull(companion);
        String name = featureKey.getName();
        Objects.requireNonNull(companion);
        int version = featureKey.getVersion();
        // The layout key copies the feature key. A feature key named A with version 3 gives
        // OnboardingPageKey(A, 3).
        OnboardingPageKey key = new OnboardingPageKey(name, version);
        OnboardingPageOneProvider pageOneProvider = OnboardingPageOneProvider.INSTANCE;
        // Both layout bindings share the OnboardingLayoutFactory type and differ only in their
        // key, so the page key alone tells them apart.
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingLayoutFactory.class), providerType, key, pageOneProvider);
        Objects.requireNonNull(companion2);
        String name2 = featureKey2.getName();
        Objects.requireNonNull(companion2);
        int version2 = featureKey2.getVersion();
        OnboardingPageKey key2 = new OnboardingPageKey(name2, version2);
        OnboardingPageTwoProvider pageTwoProvider = OnboardingPageTwoProvider.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingLayoutFactory.class), providerType, key2, pageTwoProvider);
    }
}
