/*
 * Wraps a provider that takes a resolver and arguments so that RegistrationModule can bind
 * RegistrationViewModelProvider under the ViewModel class, keyed by RegistrationViewModel.class.
 */
package app.registration;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function2;
import qi.Lambda;

import registry.ArgumentsHolder;

import resolver.BindingResolver;

/**
 * Delegates to the wrapped provider and exposes its result as a {@link ViewModel}.
 */
public final class ViewModelProviderAdapter extends Lambda implements Function2<BindingResolver, ArgumentsHolder, ViewModel> {

    public ViewModelProviderAdapter(Function2<? super BindingResolver, ? super ArgumentsHolder, ? extends ViewModel> provider) {
        super(2);
        this.provider = provider;
    }

    /**
     * Adds no behaviour of its own: the resolver and params pass through untouched, and the
     * wrapped provider's result is returned as is.
     */
    @Override
    public ViewModel invoke(BindingResolver $this$bindProvider, ArgumentsHolder params) {
        return provider.invoke($this$bindProvider, params);
    }

    public final Function2<? super BindingResolver, ? super ArgumentsHolder, ? extends ViewModel> provider;
}
