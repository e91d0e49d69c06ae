/*
 * Registers the tab bar with the dependency container. register adds two entries: the feature
 * itself under TabBarFeature.featureKey, and a ViewModel provider qualified by the
 * FeatureResolverViewModel class. Each entry is a two-argument lambda that the container calls
 * with its resolver and an argument holder. The lambdas ignore the holder and delegate to a shared
 * function-reference singleton, which for the view model first pulls its three dependencies from
 * the resolver. checkResolver does nothing beyond rejecting a null resolver.
 */
package app.navigation.tabbar;

import androidx.lifecycle.ViewModel;

import app.conditions.ConditionSetEvaluator;
import app.container.BindingType;
import app.di2.Assembly;
import app.fragment.DelegatingProvider;
import app.tabbar.FeatureResolverViewModel;
import app.util.DependencyResolver;
import app.util.FeatureUtils;

import features.FeatureResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import inject.ArgumentsHolder;
import app.registry.Registrar;

import internal.FunctionReference;
import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import metrics.aggregate.MetricsLabels;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

public final class TabBarFeatureModule implements Assembly {
    /**
     * Zero-argument constructor reference. Each invoke returns a new TabBarFeature, so nothing
     * here caches the feature.
     */
    public static final class TabBarFeatureFactory extends FunctionReference implements Function0<TabBarFeature> {
        public static final TabBarFeatureFactory INSTANCE = new TabBarFeatureFactory();

        public TabBarFeatureFactory() {
            super(0, TabBarFeature.class, "<init>", "<init>()V", 0);
        }

        public final TabBarFeature invoke() {
            return new TabBarFeature();
        }
    }

    /**
     * Three-argument constructor reference whose invoke null-checks each dependency before
     * building the view model.
     */
    public static final class TabBarFeatureProviderFactory extends FunctionReference implements Function3<FeatureResolver, ConditionSetEvaluator, MetricsLabels, FeatureResolverViewModel> {
        public static final TabBarFeatureProviderFactory INSTANCE = new TabBarFeatureProviderFactory();

        public TabBarFeatureProviderFactory() {
            // These arguments give the arity, owner class, name and signature recorded for the
            // reference. The invoke below does not read them.
            super(3, FeatureResolverViewModel.class, "<init>", "<init>(Lcom/allevan/lorroren/navigation/feature/FeatureResolver;Lcom/allevan/core/conditions/conditionchecker/ConditionChecker;Lcom/allevan/core/metrics/service/MappedMetadataService;)V", 0);
        }

        public final FeatureResolverViewModel invoke(FeatureResolver featureResolver, ConditionSetEvaluator conditionSetEvaluator, MetricsLabels metricsLabels) {
            Intrinsics.checkNotNullParameter(featureResolver, "p0");
            Intrinsics.checkNotNullParameter(conditionSetEvaluator, "p1");
            Intrinsics.checkNotNullParameter(metricsLabels, "p2");
            return new FeatureResolverViewModel(featureResolver, conditionSetEvaluator, metricsLabels);
        }
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // The feature is bound under the same static key that the feature returns from getKey.
        FeatureUtils.provideFeature(registrar, TabBarFeature.featureKey, new TabBarFeatureSupplier(TabBarFeatureFactory.INSTANCE));
        // The creator is cast to a raw Function2 to fit the DelegatingProvider constructor. Its
        // dependencies are resolved only when the provider is invoked, not at registration.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, FeatureResolverViewModel.class, new DelegatingProvider((Function2) new TabBarFeatureCreator(TabBarFeatureProviderFactory.INSTANCE)));
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    public static final class TabBarFeatureSupplier extends Lambda implements Function2<BindingResolver, ArgumentsHolder, TabBarFeature> {
        // The factory is not stored; invoke uses its shared instance.
        public TabBarFeatureSupplier(Function0 factory) {
            super(2);
        }

        @Override
        public final TabBarFeature invoke(BindingResolver bindingResolver, ArgumentsHolder holder) {
            // The labels in these checks only name the arguments in the exception message. Both
            // arguments must be non-null even though neither is used.
            Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
            Intrinsics.checkNotNullParameter(holder, "it");
            return TabBarFeatureFactory.INSTANCE.invoke();
        }
    }

    public static final class TabBarFeatureCreator extends Lambda implements Function2<BindingResolver, ArgumentsHolder, FeatureResolverViewModel> {
        // The factory is not stored; invoke uses its shared instance.
        public TabBarFeatureCreator(Function3 factory) {
            super(2);
        }

        @Override
        public final FeatureResolverViewModel invoke(BindingResolver bindingResolver, ArgumentsHolder holder) {
            Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
            Intrinsics.checkNotNullParameter(holder, "it");
            // Each dependency is resolved with the Unit qualifier and empty arguments, then
            // unwrapped, in the order FeatureResolver, ConditionSetEvaluator, MetricsLabels. If
            // any lookup throws, no view model is created.
            return TabBarFeatureProviderFactory.INSTANCE.invoke((FeatureResolver) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(FeatureResolver.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (ConditionSetEvaluator) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (MetricsLabels) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(MetricsLabels.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
        }
    }
}
