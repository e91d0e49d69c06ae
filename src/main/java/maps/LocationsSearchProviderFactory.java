/*
 * Singleton function reference to the two-argument LocationsSearchProvider constructor. invoke
 * casts the first argument to MapsRepository and the second to Localizer, null-checks both, and
 * then constructs the provider.
 */
package maps;

import com.allevan.maps.searchProvider.LocationsSearchProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import jvm.FunctionReferenceImpl;

import localization.Localizer;

import maps2.MapsRepository;

public final class LocationsSearchProviderFactory extends FunctionReferenceImpl implements Function2 {
   public static final LocationsSearchProviderFactory INSTANCE = new LocationsSearchProviderFactory();

   @Override
   public Object invoke(Object first, Object second) {
      MapsRepository repository = (MapsRepository)first;
      Localizer localizer = (Localizer)second;
      // A null argument throws here, naming it p0 or p1, before any provider is built.
      Intrinsics.checkNotNullParameter(repository, "p0");
      Intrinsics.checkNotNullParameter(localizer, "p1");
      return new LocationsSearchProvider(repository, localizer);
   }

   public LocationsSearchProviderFactory() {
      super(2, LocationsSearchProvider.class, "<init>", "<init>(Lcom/allevan/maps/recipe/MapsRepository;Lcom/allevan/core/localization/service/LocalizationService;)V", 0);
   }
}
