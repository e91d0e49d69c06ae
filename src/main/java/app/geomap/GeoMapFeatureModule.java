/*
 * Registers the geo map screen with the dependency registrar. It binds the feature itself under
 * its key, a ViewModel provider for GeoMapViewModel, and a ViewModelFactory built from the
 * caller's parameter values. checkResolver only rejects a null resolver and does no other check.
 */
package app.geomap;

import androidx.lifecycle.ViewModel;

import app.container.BindingType;
import app.di2.Assembly;
import app.util.FeatureUtils;

import kotlin.jvm.internal.Reflection;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

public final class GeoMapFeatureModule implements Assembly {
    @Override  // app.di2.Assembly
    public void checkResolver(BindingResolver bindingResolver0) {
        Intrinsics.checkNotNullParameter(bindingResolver0, "resolver");
    }

    @Override  // app.di2.Assembly
    public void register(Registrar registrar0) {
        Intrinsics.checkNotNullParameter(registrar0, "registrar");
        FeatureUtils.provideFeature(registrar0, GeoMapFeature.featureKey, GeoMapFeatureFactory.factory);
        // This ViewModel binding uses GeoMapViewModel.class as its lookup value. Its provider
        // forwards to GeoMapViewModelFactory, which reads the first parameter, so callers must
        // pass at least one.
        registrar0.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, GeoMapViewModel.class, new GeoMapViewModelProvider(GeoMapViewModelFactory.factory));
        // The screen's view model factory, which hands the screen's parameters (its filtering) on to the view model.
        registrar0.bind(Reflection.getOrCreateKotlinClass(app.ui.ViewModelFactory.class), BindingType.PROVIDER, kotlin.Unit.INSTANCE, (resolver, params) -> new app.ui.ViewModelFactory(params.values));
    }
}
