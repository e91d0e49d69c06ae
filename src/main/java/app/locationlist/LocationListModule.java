/*
 * Dependency module for the location list. register binds the feature factory under the feature's
 * key and a ViewModel provider for LocationListViewModel, while checkResolver only rejects a null
 * resolver.
 */
package app.locationlist;

import androidx.lifecycle.ViewModel;

import app.di2.Assembly;

import app.registry.Registrar;

import app.container.BindingType;

import kotlin.jvm.internal.Intrinsics;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Reflection;

import app.util.FeatureUtils;

public final class LocationListModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        FeatureUtils.provideFeature(registrar, LocationListFeature.LOCATION_LIST_KEY, FeatureFactory.INSTANCE);
        // The view model is bound under the ViewModel type, keyed by LocationListViewModel's
        // class, through the provider wrapper.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, LocationListViewModel.class, new ViewModelProviderFactory(ViewModelFactory.INSTANCE));
    }
}
