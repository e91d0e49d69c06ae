/*
 * Factory function the feature registry calls with a resolver and an arguments holder. After
 * null-checking both, it returns a new LocationListFeature and uses neither argument.
 */
package app.locationlist;

import bindings.ArgumentsHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import resolvers.BindingResolver;

import runtime.Lambda;

public final class FeatureFactory extends Lambda implements Function2 {
    public static final FeatureFactory INSTANCE = new FeatureFactory();

    public FeatureFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object resolver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) resolver;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) arguments;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindFeature");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // No instance is shared: each invocation yields a separate feature object.
        return new LocationListFeature();
    }
}
