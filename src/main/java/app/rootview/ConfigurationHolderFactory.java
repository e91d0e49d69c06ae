/*
 * Factory for RootViewConfigurationHolder. RootViewModule registers it with the SINGLETON binding
 * type, so the loaders and the root layout manager that resolve the holder share one instance.
 */
package app.rootview;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import runtime.Lambda;

public final class ConfigurationHolderFactory extends Lambda implements Function2 {
    public static final ConfigurationHolderFactory INSTANCE = new ConfigurationHolderFactory();

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$singleton = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$singleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // The new holder has no configuration yet, so code reading configuration right after
        // creation gets null.
        return new RootViewConfigurationHolder();
    }

    public ConfigurationHolderFactory() {
        super(2);
    }
}
