/*
 * Dependency module with a single registration: RemoteStateListener is bound as a singleton under
 * the Unit qualifier and built by DispatcherFactory.
 */
package app.remotestate;

import app.di2.Assembly;

import app.container.BindingType;

import kotlin.Unit;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteStateModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        // Checks only that the resolver is non-null; nothing else is validated.
        Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // DispatcherFactory supplies the instance, so its dependencies must already be resolvable
        // when this binding is first used.
        registrar.bind(Reflection.getOrCreateKotlinClass(RemoteStateListener.class), BindingType.SINGLETON, Unit.INSTANCE, DispatcherFactory.INSTANCE);
    }
}
