/*
 * Registers the permission feature with the dependency container: PermissionGateway is bound as a
 * singleton, tagged Unit.INSTANCE, and built by PermissionManagerFactory. checkResolver only
 * rejects a null resolver.
 */
package app.permissions;

import app.container.BindingType;

import app.panels.PermissionGateway;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import app.di2.Assembly;

import app.registry.Registrar;

import app.resolver.BindingResolver;

public final class PermissionsModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.bind(Reflection.getOrCreateKotlinClass(PermissionGateway.class), BindingType.SINGLETON, Unit.INSTANCE, PermissionManagerFactory.INSTANCE);
    }
}
