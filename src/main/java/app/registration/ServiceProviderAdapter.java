/*
 * Wraps a provider that takes a resolver and arguments so its result is typed as
 * conditions.Condition. RegistrationModule puts it around RegisteredConditionProvider for the
 * Condition binding.
 */
package app.registration;

import conditions.Condition;

import kotlin.jvm.functions.Function2;
import qi.Lambda;

import registry.ArgumentsHolder;

import resolver.BindingResolver;

/**
 * Delegates to the wrapped provider and exposes its result as a {@link Condition}.
 */
public final class ServiceProviderAdapter extends Lambda implements Function2<BindingResolver, ArgumentsHolder, Condition> {

    public ServiceProviderAdapter(Function2<? super BindingResolver, ? super ArgumentsHolder, ? extends Condition> provider) {
        super(2);
        this.provider = provider;
    }

    /**
     * Forwards the same resolver and params unchanged and returns the wrapped provider's result
     * with no checks or caching.
     */
    @Override
    public Condition invoke(BindingResolver $this$bindProvider, ArgumentsHolder params) {
        return provider.invoke($this$bindProvider, params);
    }

    public final Function2<? super BindingResolver, ? super ArgumentsHolder, ? extends Condition> provider;

}
