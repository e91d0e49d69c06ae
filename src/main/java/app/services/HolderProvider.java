/*
 * Factory for the ServicesContentRecipe binding: each call resolves the untagged
 * ServicesConfigurationHolder from the resolver it receives and wraps it in a new recipe through
 * HolderFactory. ServicesModule binds it as a PROVIDER under the tag "recipe".
 */
package app.services;

import app.util.DependencyResolver;

import bindings.ArgumentsHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import jvminternal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolving.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class HolderProvider extends Lambda implements Function2 {

    public HolderProvider(Function1 f) {
        super(2);
    }

    public final ServicesContentRecipe invoke(BindingResolver $this$factory, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        HolderFactory factory = HolderFactory.INSTANCE;
        // Resolving inside the factory means the holder binding must exist when a recipe is
        // requested; the Unit tag matches the singleton binding in ServicesModule.
        Object holder = DependencyResolver.unwrap($this$factory.resolve(Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        return (ServicesContentRecipe) factory.invoke(holder);
    }

    @Override
    public Object invoke(Object resolver, Object arguments) {
        return this.invoke((BindingResolver) resolver, (ArgumentsHolder) arguments);
    }
}
