/*
 * Resolves the two WebViewViewModel dependencies from the given BindingResolver and passes them to
 * PermissionsFeatureFactory. WebViewFeatureModule wraps it in a DelegatingProvider for the
 * ViewModel binding.
 */
package app.webview;

import app.panels.PermissionManager;
import app.util.DependencyResolver;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import registry.ArgumentsHolder;

import resolving.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import versionprovider.BuildConfigProvider;

public final class PermissionsFeatureResolver extends Lambda implements Function2 {
    // The factory is reached through its shared instance, not through this argument.
    public PermissionsFeatureResolver(Function2 function20) {
        super(2);
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        BindingResolver bindingResolver0 = (BindingResolver)object0;
        ArgumentsHolder argumentsHolder0 = (ArgumentsHolder)object1;
        Intrinsics.checkNotNullParameter(bindingResolver0, "$this$null");
        // The caller's arguments are only null-checked; neither dependency lookup receives them.
        Intrinsics.checkNotNullParameter(argumentsHolder0, "it");
        PermissionsFeatureFactory permissionsFeatureFactory0 = PermissionsFeatureFactory.INSTANCE;
        // PermissionManager is resolved before BuildConfigProvider, each with Unit.INSTANCE and no
        // arguments and each passed through DependencyResolver.unwrap. The factory's casts throw
        // if a binding yields another type.
        Object permissionManager0 = DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(PermissionManager.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        return permissionsFeatureFactory0.invoke(permissionManager0, DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(BuildConfigProvider.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
