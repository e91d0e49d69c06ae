/*
 * Provider for the RootViewConfigLoader binding named "recipeOverride". It resolves an Android
 * Context and the RootViewConfigurationHolder, both by type with the Unit qualifier and no
 * arguments, and passes them to RecipeOverrideFactory.
 */
package app.rootview;

import android.content.Context;

import app.util.DependencyResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import runtime.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecipeOverrideBinding extends Lambda implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$provider = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$provider, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // The values are resolved in argument order, Context first, because the factory casts p0
        // to Context and p1 to the holder; swapping them would fail those casts.
        return RecipeOverrideFactory.INSTANCE.invoke(DependencyResolver.unwrap($this$provider.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap($this$provider.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }

    public RecipeOverrideBinding(Function2 $receiver) {
        super(2);
    }
}
