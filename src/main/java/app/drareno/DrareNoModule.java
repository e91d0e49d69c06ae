package app.drareno;

import androidx.lifecycle.ViewModel;

import app.container.BindingType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import app.di2.Assembly;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import app.util.FeatureUtils;

/**
 * Registers the tickets scan feature and the provider of its view model.
 */
public final class DrareNoModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Binds the tickets scan key to FeatureBinder, which builds the feature through the
        // resolver.
        FeatureUtils.bindFeature(registrar, DrareNoFeature.TICKETS_SCAN_KEY, FeatureBinder.INSTANCE);
        ViewModelBinder viewModelBinder = ViewModelBinder.INSTANCE;
        // ProviderBinder, built with the view model binder, is registered under the PROVIDER
        // binding type for DrareNoViewModel.
        ProviderBinder providerBinder = new ProviderBinder(viewModelBinder);
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, DrareNoViewModel.class, providerBinder);
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }
}
