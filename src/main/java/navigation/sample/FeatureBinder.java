/*
 * Binding lambda that returns a new SampleFeature each time the container invokes it with a
 * resolver and an arguments holder.
 */
package navigation.sample;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

import runtime.Lambda;

public final class FeatureBinder extends Lambda implements Function2 {
    public FeatureBinder(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        BindingResolver bindingResolver = (BindingResolver) p1;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) p2;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // Delegates to FeatureFactory, which calls the SampleFeature no-arg constructor, so each
        // call yields a distinct instance.
        return FeatureFactory.INSTANCE.invoke();
    }
}
