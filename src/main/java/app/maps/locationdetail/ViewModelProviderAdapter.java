package app.maps.locationdetail;

import androidx.lifecycle.ViewModel;

import app.di2.binding.ArgumentsHolder;

import app.di2.resolution.BindingResolver;

import pi.p;

import qi.j_2;

import t.e_2;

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
        e_2.j(bindProvider, "$this$bindProvider");
        e_2.j(params, "params");
        return (ViewModel) this.$delegate.l(bindProvider, params);
    }
}
