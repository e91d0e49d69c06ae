/*
 * Binding lambda that builds a LocationsSearchProvider. It resolves a MapsRepository and then a
 * Localizer from the receiver resolver, each with Unit and an empty ArgumentsHolder. It unwraps
 * both and passes them in that order to LocationsSearchProviderFactory. MapsModule registers it
 * under the locations search key.
 */
package maps;

import kotlin.jvm.functions.Function2;

import helpers.SharedHelpers;

import injection.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import localization.Localizer;

import maps2.MapsRepository;

import registration.ArgumentsHolder;

import kotlin.Unit;

public final class LocationsSearchProviderBinding extends Lambda implements Function2 {
   @Override
   public Object invoke(Object receiver, Object arguments) {
      BindingResolver resolver = (BindingResolver)receiver;
      ArgumentsHolder args = (ArgumentsHolder)arguments;
      Intrinsics.checkNotNullParameter(resolver, "$this$null");
      Intrinsics.checkNotNullParameter(args, "it");
      LocationsSearchProviderFactory factory = LocationsSearchProviderFactory.INSTANCE;
      Object[] repositoryParameters = new Object[0];
      Unit unit = Unit.INSTANCE;
      // The repository is resolved first and goes in as the factory's first argument. Swapping the
      // two would fail the casts in LocationsSearchProviderFactory.invoke.
      Object repository = SharedHelpers.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), unit, new ArgumentsHolder(Arrays.copyOf(repositoryParameters, 0))));
      Object[] localizerParameters = new Object[0];
      return factory.invoke(repository, SharedHelpers.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), unit, new ArgumentsHolder(Arrays.copyOf(localizerParameters, 0)))));
   }

   /**
    * The factory argument is not kept, since invoke uses the singleton directly.
    */
   public LocationsSearchProviderBinding(Function2 factory) {
      super(2);
   }
}
