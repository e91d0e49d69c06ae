/*
 * Provider for the unnamed RootViewLoaderBase binding. It resolves the RootViewConfigurationHolder
 * and passes it to DefaultRecipeFactory, which returns a new loader. It does the same steps as
 * RecipeBinding and differs only in the factory it calls and the qualifier RootViewModule
 * registers it under.
 */
package app.rootview;

import app.util.DependencyResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import runtime.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DefaultRecipeBinding extends Lambda implements Function2 {
    public DefaultRecipeBinding(Function1 $receiver) {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$provider = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$provider, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call makes a new loader, but with the holder bound as a singleton every loader
        // wraps the same holder.
        return DefaultRecipeFactory.INSTANCE.invoke(DependencyResolver.unwrap($this$provider.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
