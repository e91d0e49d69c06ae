package app.calrerel;

import androidx.lifecycle.ViewModel;

import container.ArgumentsHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolver.BindingResolver;

/**
 * Adapts a factory to the ViewModel binding by casting its result.
 */
public final class ProviderAdapter extends Lambda implements Function2 {
    public final Function2 factory;

    public ProviderAdapter(Function2 function2) {
        super(2);
        this.factory = function2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(argumentsHolder, "params");
        // A result that is not a ViewModel throws ClassCastException here, while a null result passes
        // through.
        return (ViewModel) this.factory.invoke(bindingResolver, argumentsHolder);
    }
}
