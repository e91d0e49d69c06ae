/*
 * Resolves a LocalStorage and a LocalizationService from the given BindingResolver and passes them
 * to WebViewFeatureFactory, which returns a new WebViewFeature on each call.
 */
package app.webview;

import app.localstorage.LocalStorage;
import app.util.DependencyResolver;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import localization.LocalizationService;

import registry.ArgumentsHolder;

import resolving.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFeatureResolver extends Lambda implements Function2 {
    // The factory is reached through its shared instance, not through this argument.
    public WebViewFeatureResolver(Function2 function20) {
        super(2);
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        BindingResolver bindingResolver0 = (BindingResolver)object0;
        ArgumentsHolder argumentsHolder0 = (ArgumentsHolder)object1;
        Intrinsics.checkNotNullParameter(bindingResolver0, "$this$null");
        // The caller's arguments are only null-checked and never forwarded.
        Intrinsics.checkNotNullParameter(argumentsHolder0, "it");
        WebViewFeatureFactory webViewFeatureFactory0 = WebViewFeatureFactory.INSTANCE;
        // LocalStorage is resolved before LocalizationService, each with Unit.INSTANCE and no
        // arguments. This order must match the factory's parameters, because it casts p0 and p1 to
        // those types.
        Object localStorage0 = DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        return webViewFeatureFactory0.invoke(localStorage0, DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(LocalizationService.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
