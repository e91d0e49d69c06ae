/*
 * Registers the root view bindings: one shared configuration holder, provider bindings for the
 * state, the loaders and the back-stack flow, and a singleton RootViewFragmentProvider. Two
 * RootViewLoaderBase bindings coexist and are told apart by qualifier, one named "recipe" and one
 * under Unit; each builds a new loader around the holder. The "recipeOverride" name is used for a
 * RootViewConfigLoader.
 */
package app.rootview;

import app.container.BindingType;
import app.di2.Assembly;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

import rootview.RootViewConfigLoader;
import rootview.RootViewLoaderBase;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Reflection;

public final class RootViewModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Singleton, so every loader and the root layout manager share one holder and its
        // configuration flow.
        registrar.bind(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), BindingType.SINGLETON, Unit.INSTANCE, ConfigurationHolderFactory.INSTANCE);

        registrar.bind(Reflection.getOrCreateKotlinClass(RootViewState.class), BindingType.PROVIDER, Unit.INSTANCE, RootViewStateFactory.INSTANCE);

        registrar.bind(Reflection.getOrCreateKotlinClass(RootViewLoaderBase.class), BindingType.PROVIDER, "recipe", new RecipeBinding(RecipeFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(RootViewConfigLoader.class), BindingType.PROVIDER, "recipeOverride", new RecipeOverrideBinding(RecipeOverrideFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(RootViewLoaderBase.class), BindingType.PROVIDER, Unit.INSTANCE, new DefaultRecipeBinding(DefaultRecipeFactory.INSTANCE));

        registrar.bind(Reflection.getOrCreateKotlinClass(RootViewFragmentProvider.class), BindingType.SINGLETON, Unit.INSTANCE, RootViewDependenciesFactory.INSTANCE);

        // Bound to the raw StateFlow type with no name, so any unqualified StateFlow lookup gets
        // the fragment flow.
        registrar.bind(Reflection.getOrCreateKotlinClass(StateFlow.class), BindingType.PROVIDER, Unit.INSTANCE, BackStackFlowFactory.INSTANCE);
    }

    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }
}
