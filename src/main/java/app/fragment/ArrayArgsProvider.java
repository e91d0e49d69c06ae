package app.fragment;

import app.binding.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.ui.bind.ViewModelFactory;

import kotlin.jvm.functions.Function2;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Provider for ViewModelFactory. It hands the constructor a copy of params.args, so later writes to the
 * holder's array never reach the binder.
 */
public final class ArrayArgsProvider extends Lambda implements Function2 {

    public static final ArrayArgsProvider INSTANCE = new ArrayArgsProvider();

    public ArrayArgsProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver bindingResolver = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "params");
        // A null args array fails here when its length is read.
        return new ViewModelFactory(Arrays.copyOf(it.args, it.args.length));
    }
}
