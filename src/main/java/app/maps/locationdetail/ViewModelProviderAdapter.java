/*
 * Adapts a two-argument factory to the provider binding used for view models. It forwards the
 * resolver and parameters unchanged to the delegate and returns the result typed as ViewModel.
 */
package app.maps.locationdetail;

import androidx.lifecycle.ViewModel;

import app.di2.binding.ArgumentsHolder;

import app.di2.resolution.BindingResolver;

import kotlin.jvm.functions.Function2;

import qi.j_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelProviderAdapter extends j_2 implements Function2 {
    /**
     * Supplied once at construction; in LocationDetailModule it is a ViewModelDependencyResolver.
     */
    public final Function2 $delegate;

    public ViewModelProviderAdapter(Function2 function2) {
        super(2);
        this.$delegate = function2;
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindProvider = (BindingResolver) receiver;
        ArgumentsHolder params = (ArgumentsHolder) arguments;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // If the delegate returns anything other than a ViewModel, this cast throws
        // ClassCastException.
        return (ViewModel) this.$delegate.invoke(bindProvider, params);
    }
}
