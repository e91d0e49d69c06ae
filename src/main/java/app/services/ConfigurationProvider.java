/*
 * Binding factory for ServicesConfigurationHolder: invoke requires a non-null resolver and
 * arguments and returns a new holder. ServicesModule binds it as a SINGLETON for that type under
 * the Unit tag.
 */
package app.services;

import bindings.ArgumentsHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import jvminternal.Lambda;

import resolving.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationProvider extends Lambda implements Function2 {

    public ConfigurationProvider(Function0 f) {
        super(2);
    }

    public final ServicesConfigurationHolder invoke(BindingResolver $this$factory, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        ConfigurationFactory factory = ConfigurationFactory.INSTANCE;
        // The holder is built directly rather than through the resolver, so no other binding has
        // to exist first.
        return new ServicesConfigurationHolder();
    }

    @Override
    public Object invoke(Object resolver, Object arguments) {
        return this.invoke((BindingResolver) resolver, (ArgumentsHolder) arguments);
    }
}
