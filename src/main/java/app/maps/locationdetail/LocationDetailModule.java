/*
 * Wires location detail into dependency injection in two steps. It registers the feature factory
 * under the feature key, then binds a provider keyed by the ViewModel type and the
 * LocationDetailViewModel class.
 */
package app.maps.locationdetail;

import androidx.lifecycle.ViewModel;

import app.di2.Assembly;
import app.container.BindingType;
import app.util.FeatureUtils;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDetailModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver resolver) { Intrinsics.checkNotNullParameter(resolver, "resolver"); }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Uses the same static key the feature reports, so a lookup by
        // LocationDetailFeature.featureKey reaches LocationDetailFeatureFactory.
        FeatureUtils.provideFeature(registrar, LocationDetailFeature.featureKey, LocationDetailFeatureFactory.INSTANCE);
        // The view model is built through its constructor reference with dependencies taken from the resolver
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, LocationDetailViewModel.class, new ViewModelProviderAdapter(new ViewModelDependencyResolver(LocationDetailViewModelConstructor.INSTANCE)));
    }
}
