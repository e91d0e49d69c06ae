/*
 * Produces a new LocationDetailFeature for the feature binding that LocationDetailModule
 * registers. It is invoked with the resolver and the binding arguments, both null-checked but
 * otherwise unused.
 */
package app.maps.locationdetail;

import app.di2.binding.ArgumentsHolder;

import app.di2.resolution.BindingResolver;

import kotlin.jvm.functions.Function2;

import qi.j_2;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDetailFeatureFactory extends j_2 implements Function2 {
    public static final LocationDetailFeatureFactory INSTANCE = new LocationDetailFeatureFactory();

    public LocationDetailFeatureFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindFeature = (BindingResolver) receiver;
        ArgumentsHolder it = (ArgumentsHolder) arguments;
        Intrinsics.checkNotNullParameter(bindFeature, "$this$bindFeature");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new instance is built on each call, and nothing is cached here.
        return new LocationDetailFeature();
    }
}
