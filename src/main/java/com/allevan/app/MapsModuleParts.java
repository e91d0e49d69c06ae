package com.allevan.app;

import app.container.BindingType;
import app.di2.Assembly;
import app.registry.Registrar;
import app.resolver.BindingResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import maps.LocalizationRepositoryBinding;
import maps.LocalizationRepositoryFactory;
import maps.MapsRepositoryFactory;
import maps.RecipeBinding;
import maps.RecipeOverrideBinding;
import maps.RecipeOverrideFactory;
import maps2.MapsFileLoader;
import maps2.MapsRecipe;
import maps2.MapsRepository;

/**
 * The bindings of maps.MapsModule that build, in its order: the maps repository (the venue's
 * locations) and the maps recipe. It stands in the start's list for MapsModule until the geo map,
 * location detail, location list and locations search provider build; then MapsModule takes its
 * place.
 */
final class MapsModuleParts implements Assembly {
    @Override
    public void register(Registrar registrar) {
        registrar.bind(Reflection.getOrCreateKotlinClass(MapsRepository.class), BindingType.SINGLETON, Unit.INSTANCE, new LocalizationRepositoryBinding(LocalizationRepositoryFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(MapsRecipe.class), BindingType.PROVIDER, "recipe", new RecipeBinding(MapsRepositoryFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(MapsFileLoader.class), BindingType.PROVIDER, "recipeOverride", new RecipeOverrideBinding(RecipeOverrideFactory.INSTANCE));
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
    }
}
