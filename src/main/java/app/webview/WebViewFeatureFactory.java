/*
 * A shared function reference that builds a WebViewFeature from a LocalStorage and a
 * LocalizationService, in that argument order; WebViewFeatureResolver supplies both after
 * resolving them.
 */
package app.webview;

import app.localstorage.LocalStorage;

import kotlin.jvm.functions.Function2;

import jvm.FunctionReference;

import localization.LocalizationService;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFeatureFactory extends FunctionReference implements Function2 {
    public static final WebViewFeatureFactory INSTANCE = new WebViewFeatureFactory();

    public WebViewFeatureFactory() {
        // These descriptive arguments name the referenced constructor; invoke calls it directly
        // and does not read them.
        super(2, WebViewFeature.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/localization/service/LocalizationService;)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(((LocalStorage)p0), "p0");
        Intrinsics.checkNotNullParameter(((LocalizationService)p1), "p1");
        return new WebViewFeature(((LocalStorage)p0), ((LocalizationService)p1));
    }
}
