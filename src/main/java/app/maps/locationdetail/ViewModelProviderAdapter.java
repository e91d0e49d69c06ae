package app.maps.locationdetail;

import androidx.lifecycle.ViewModel;

import app.di2.binding.ArgumentsHolder;

import app.di2.resolution.BindingResolver;

import pi.p;

import qi.j_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a two-argument delegate to the provider binding and casts its result to ViewModel, so a
 * delegate returning another type fails here.
 */
public final class ViewModelProviderAdapter extends j_2 implements p {
    public final p $delegate;

    public ViewModelProviderAdapter(p function2) {
        super(2);
        this.$delegate = function2;
    }

    @Override
    public Object l(Object receiver, Object arguments) {
        BindingResolver bindProvider = (BindingResolver) receiver;
        ArgumentsHolder params = (ArgumentsHolder) arguments;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return (ViewModel) this.$delegate.l(bindProvider, params);
    }
}
