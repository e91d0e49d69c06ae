/*
 * Adapts a typed factory to the untyped two-argument function shape the bindings use. invoke casts
 * its inputs to a BindingResolver and an ArgumentsHolder, rejects null for either, and hands both
 * unchanged to the wrapped factory, returning the view model it builds.
 */
package app.fragment;

import androidx.lifecycle.ViewModel;

import app.binding.ArgumentsHolder;
import app.resolver.BindingResolver;

import kotlin.jvm.functions.Function2;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingProvider extends Lambda implements Function2 {
    public final Function2<BindingResolver, ArgumentsHolder, ViewModel> factory;

    public DelegatingProvider(Function2<? super BindingResolver, ? super ArgumentsHolder, ViewModel> function2) {
        super(2);
        // The cast narrows the wildcard bounds so that invoke can pass the resolver and holder
        // straight through.
        this.factory = (Function2<BindingResolver, ArgumentsHolder, ViewModel>) function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$bindProvider = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "params");
        return this.factory.invoke($this$bindProvider, it);
    }
}
