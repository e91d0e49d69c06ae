/*
 * A shared function reference that builds a WebViewViewModel from a PermissionManager and a
 * BuildConfigProvider, in that argument order; PermissionsFeatureResolver supplies both.
 */
package app.webview;

import app.panels.PermissionManager;

import kotlin.jvm.functions.Function2;

import jvm.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

import versionprovider.BuildConfigProvider;

import webviewmodel.WebViewViewModel;

public final class PermissionsFeatureFactory extends FunctionReference implements Function2 {
    public static final PermissionsFeatureFactory INSTANCE = new PermissionsFeatureFactory();

    public PermissionsFeatureFactory() {
        // The class, name and signature arguments describe the referenced constructor, while
        // invoke calls that constructor directly.
        super(2, WebViewViewModel.class, "<init>", "<init>(Lcom/allevan/core/permissions/PermissionManager;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(((PermissionManager)p0), "p0");
        Intrinsics.checkNotNullParameter(((BuildConfigProvider)p1), "p1");
        return new WebViewViewModel(((PermissionManager)p0), ((BuildConfigProvider)p1));
    }
}
