/*
 * Adapts GeoMapViewModelFactory to the provider slot of the ViewModel binding and casts its result
 * to ViewModel.
 */
package app.geomap;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;

import registry.ArgumentsHolder;

import resolving.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

public final class GeoMapViewModelProvider extends Lambda implements Function2 {
    // The factory is reached through its shared instance, not through this argument.
    public GeoMapViewModelProvider(Function2 function20) {
        super(2);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        BindingResolver bindingResolver0 = (BindingResolver)object0;
        ArgumentsHolder argumentsHolder0 = (ArgumentsHolder)object1;
        Intrinsics.checkNotNullParameter(bindingResolver0, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(argumentsHolder0, "params");
        // The resolver and parameters are passed on unchanged, so the first parameter still
        // reaches the FilterHost lookup inside the factory.
        return (ViewModel)GeoMapViewModelFactory.factory.invoke(bindingResolver0, argumentsHolder0);
    }
}
