package com.allevan.app;

import app.container.BindingType;
import app.di2.Assembly;
import app.registry.Registrar;
import app.maps.locationdetail.LocationDetailModule;
import app.resolver.BindingResolver;
import app.widgetcollection3.WidgetResolverBinder;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import com.allevan.maps.searchProvider.LocationsSearchProvider;

import maps.LocalizationRepositoryBinding;
import maps.LocalizationRepositoryFactory;
import maps.LocationsSearchProviderBinding;
import maps.LocationsSearchProviderFactory;
import maps.MapsRepositoryFactory;
import maps.RecipeBinding;
import maps.RecipeOverrideBinding;
import maps.RecipeOverrideFactory;
import maps2.MapsFileLoader;
import maps2.MapsRecipe;
import maps2.MapsRepository;

import search.parameterized.SearchProvider;

/**
 * The bindings of maps.MapsModule that build, in its order: the location detail module, the maps repository (the venue's
 * locations), the maps recipe and the locations search provider. It stands in the start's list for MapsModule until the geo map
 * and the location list build; then MapsModule takes its
 * place.
 */
final class MapsModuleParts implements Assembly {
    @Override
    public void register(Registrar registrar) {
        registrar.include(new LocationDetailModule());
        registrar.bind(Reflection.getOrCreateKotlinClass(MapsRepository.class), BindingType.SINGLETON, Unit.INSTANCE, new LocalizationRepositoryBinding(LocalizationRepositoryFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(MapsRecipe.class), BindingType.PROVIDER, "recipe", new RecipeBinding(MapsRepositoryFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(MapsFileLoader.class), BindingType.PROVIDER, "recipeOverride", new RecipeOverrideBinding(RecipeOverrideFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(SearchProvider.class), BindingType.PROVIDER, LocationsSearchProvider.LOCATIONS_SEARCH_KEY, new LocationsSearchProviderBinding(LocationsSearchProviderFactory.INSTANCE));
        // The location detail's view model takes the widget resolver under the name widgets.WidgetResolver.
        registrar.bind(Reflection.getOrCreateKotlinClass(widgets.WidgetResolver.class), BindingType.PROVIDER, Unit.INSTANCE, WidgetResolverBinder.INSTANCE);
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
    }
}
