/*
 * Registers the feature-navigation bindings with a Registrar. Seven types, FeatureRepository among
 * them, are bound to a FeatureResolverProvider. Every provider call builds a new
 * DIFeatureResolver, so these bindings hand out separate objects, not one shared instance. Three
 * Navigator types share FeatureDependenciesFactory.INSTANCE, which builds a NavigatorImpl and
 * itself resolves FeatureRepository, so navigators depend on a FeatureRepository binding such as
 * the one here.
 */
package app.features;

import app.resolver.BindingResolver;
import app.di2.Assembly;
import app.container.BindingType;
import app.registry.Registrar;
import app.features.registry.FeatureRepository;
import app.navigation.Navigator;
import feature.RedirectionRegistry;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FeatureModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver resolver) {
        // Only a null check; no binding is verified against the resolver.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Every binding uses the Unit qualifier, the same one FeatureDependenciesFactory passes
        // when it resolves FeatureRepository.
        registrar.bind(Reflection.getOrCreateKotlinClass(FeatureRepository.class), BindingType.PROVIDER, Unit.INSTANCE, new FeatureResolverProvider(FeatureResolverFactory.INSTANCE));
        // Navigator types from three packages map to the same factory object.
        registrar.bind(Reflection.getOrCreateKotlinClass(Navigator.class), BindingType.PROVIDER, Unit.INSTANCE, FeatureDependenciesFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(navigation.Navigator.class), BindingType.PROVIDER, Unit.INSTANCE, FeatureDependenciesFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(navigator.Navigator.class), BindingType.PROVIDER, Unit.INSTANCE, FeatureDependenciesFactory.INSTANCE);
        // The same resolver under the other names its callers resolve it by.
        registrar.bind(Reflection.getOrCreateKotlinClass(RedirectionRegistry.class), BindingType.PROVIDER, Unit.INSTANCE, new FeatureResolverProvider(FeatureResolverFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(features.FeatureResolver.class), BindingType.PROVIDER, Unit.INSTANCE, new FeatureResolverProvider(FeatureResolverFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(FeatureFragmentFactory.class), BindingType.PROVIDER, Unit.INSTANCE, new FeatureResolverProvider(FeatureResolverFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(app.config.FeatureConfig.class), BindingType.PROVIDER, Unit.INSTANCE, new FeatureResolverProvider(FeatureResolverFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(navigation.FeatureNavigator.class), BindingType.PROVIDER, Unit.INSTANCE, new FeatureResolverProvider(FeatureResolverFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(app.feature.FeatureComponent.class), BindingType.PROVIDER, Unit.INSTANCE, new FeatureResolverProvider(FeatureResolverFactory.INSTANCE));
    }
}
