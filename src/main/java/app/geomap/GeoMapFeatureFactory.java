/*
 * A shared two-argument function that only null-checks its resolver and arguments and builds a new
 * GeoMapFeature on each call. GeoMapFeatureModule registers it under GeoMapFeature.featureKey.
 */
package app.geomap;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;

import registry.ArgumentsHolder;

import resolving.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

public final class GeoMapFeatureFactory extends Lambda implements Function2 {
    public static final GeoMapFeatureFactory factory = new GeoMapFeatureFactory();

    public GeoMapFeatureFactory() {
        // The 2 matches the two parameters that invoke accepts.
        super(2);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        BindingResolver bindingResolver0 = (BindingResolver)object0;
        ArgumentsHolder argumentsHolder0 = (ArgumentsHolder)object1;
        Intrinsics.checkNotNullParameter(bindingResolver0, "$this$bindFeature");
        Intrinsics.checkNotNullParameter(argumentsHolder0, "it");
        return new GeoMapFeature();
    }
}
