/*
 * Registers the web view feature under WebViewFeature.featureKey and a ViewModel provider for
 * WebViewViewModel. Both bindings go through resolver lambdas, so their dependencies are looked up
 * when a feature or view model is requested, not here. checkResolver only rejects a null resolver.
 */
package app.webview;

import androidx.lifecycle.ViewModel;

import app.container.BindingType;
import app.di2.Assembly;
import app.fragment.DelegatingProvider;
import app.util.FeatureUtils;

import kotlin.jvm.internal.Reflection;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import webviewmodel.WebViewViewModel;

public final class WebViewFeatureModule implements Assembly {
    @Override  // app.di2.Assembly
    public void checkResolver(BindingResolver bindingResolver0) {
        Intrinsics.checkNotNullParameter(bindingResolver0, "resolver");
    }

    @Override  // app.di2.Assembly
    public void register(Registrar registrar0) {
        Intrinsics.checkNotNullParameter(registrar0, "registrar");
        FeatureUtils.provideFeature(registrar0, WebViewFeature.featureKey, new WebViewFeatureResolver(WebViewFeatureFactory.INSTANCE));
        // WebViewViewModel.class is the lookup value for this ViewModel binding.
        registrar0.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, WebViewViewModel.class, new DelegatingProvider(new PermissionsFeatureResolver(PermissionsFeatureFactory.INSTANCE)));
    }
}
