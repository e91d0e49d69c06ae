/*
 * Provider lambda bound for the location list view model. After null-checking the resolver and
 * arguments, invoke hands both to ViewModelFactory.INSTANCE and returns its result cast to
 * ViewModel.
 */
package app.locationlist;

import androidx.lifecycle.ViewModel;

import bindings.ArgumentsHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import resolvers.BindingResolver;

import runtime.Lambda;

public final class ViewModelProviderFactory extends Lambda implements Function2 {
    public ViewModelProviderFactory(Function2 function2) {
        super(2);
    }

    @Override
    public Object invoke(Object resolver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) resolver;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) arguments;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(argumentsHolder, "params");
        // The arguments pass through unchanged, so the first one still reaches the filter host
        // lookup.
        return (ViewModel) ViewModelFactory.INSTANCE.invoke(bindingResolver, argumentsHolder);
    }
}
