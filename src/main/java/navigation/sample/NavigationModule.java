/*
 * Registers SampleFeature with the container under its sample key, with FeatureBinder creating the
 * instances.
 */
package navigation.sample;

import app.di2.Assembly;

import kotlin.jvm.internal.Intrinsics;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import app.util.FeatureUtils;

public final class NavigationModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // The key given here is the same one every SampleFeature returns from getFeatureKey.
        FeatureUtils.provideFeature(registrar, SampleFeature.sampleKey, new FeatureBinder(FeatureFactory.INSTANCE));
    }
}
