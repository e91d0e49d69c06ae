/*
 * Registration module that adds the full-screen media feature to the registrar under
 * FullScreenMediaFeature's key, together with a binding that builds the feature from a resolved
 * ImageService. The resolver check only rejects null.
 */
package app.fullscreenmedia;

import app.di2.Assembly;
import app.util.FeatureUtils;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import kotlin.jvm.internal.Intrinsics;

import app.registry.Registrar;

import app.resolver.BindingResolver;

public final class FullScreenMediaModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Reading this field initializes FullScreenMediaFeature's static key if that has not
        // happened yet.
        FeatureKey featureKey = FullScreenMediaFeature.FEATURE_KEY;
        FeatureUtils.registerFeature(registrar, featureKey, new FullScreenMediaBinding(FullScreenMediaConstructor.INSTANCE));
    }

    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }
}
