/*
 * Registers the maps feature with the dependency container. It includes three feature submodules,
 * then binds a singleton MapsRepository and two providers qualified as "recipe" and
 * "recipeOverride". It also binds a SearchProvider under the locations search key. Each binding's
 * lambda resolves its own dependencies from the resolver it receives and builds its object through
 * a matching singleton factory.
 */
package maps;

import app.di2.Assembly;

import com.allevan.lorroren.search.logic.SearchProviderKey;
import com.allevan.maps.searchProvider.LocationsSearchProvider;

import app.container.BindingType;

import app.geomap.GeoMapFeatureModule;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import app.maps.locationdetail.LocationDetailModule;

import app.locationlist.LocationListModule;

import maps2.MapsFileLoader;
import maps2.MapsRecipe;
import maps2.MapsRepository;

import kotlin.reflect.KClass;

import app.registry.Registrar;

import kotlin.Unit;

import search.parameterized.SearchProvider;

public final class MapsModule implements Assembly {
   @Override
   public void register(Registrar registrar) {
      Intrinsics.checkNotNullParameter(registrar, "registrar");
      registrar.include(new GeoMapFeatureModule());
      registrar.include(new LocationDetailModule());
      registrar.include(new LocationListModule());
      // The MapsRecipe, MapsFileLoader and search provider bindings below all resolve
      // MapsRepository, so they depend on this SINGLETON binding. This binding in turn needs a
      // Localizer bound elsewhere in the container.
      registrar.bind(Reflection.getOrCreateKotlinClass(MapsRepository.class), BindingType.SINGLETON, Unit.INSTANCE, new LocalizationRepositoryBinding(LocalizationRepositoryFactory.INSTANCE));
      // RecipeBinding wraps the resolved repository in a MapsRecipe. RecipeOverrideBinding also
      // needs an Android Context from the container.
      registrar.bind(Reflection.getOrCreateKotlinClass(MapsRecipe.class), BindingType.PROVIDER, "recipe", new RecipeBinding(MapsRepositoryFactory.INSTANCE));
      registrar.bind(Reflection.getOrCreateKotlinClass(MapsFileLoader.class), BindingType.PROVIDER, "recipeOverride", new RecipeOverrideBinding(RecipeOverrideFactory.INSTANCE));
      // Throws NullPointerException if the companion is null, before its key is read.
      Objects.requireNonNull(LocationsSearchProvider.Companion);
      KClass searchProviderClass = Reflection.getOrCreateKotlinClass(SearchProvider.class);
      SearchProviderKey searchKey = LocationsSearchProvider.LOCATIONS_SEARCH_KEY;
      BindingType providerType = BindingType.PROVIDER;
      registrar.bind(searchProviderClass, providerType, searchKey, new LocationsSearchProviderBinding(LocationsSearchProviderFactory.INSTANCE));
   }

   @Override
   public void checkResolver(BindingResolver resolver) {
      Intrinsics.checkNotNullParameter(resolver, "resolver");
   }
}
