/*
 * Adds two aliases to the container: provider bindings that resolve an already bound service under
 * another type, with the Unit tag and empty arguments, and return it as the type asked for.
 */
package com.allevan.app

import app.container.BindingType
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.panels.PermissionGateway
import app.panels.PermissionManager
import app.registry.Registrar
import app.resolver.BindingResolver
import app.runtime.AppRuntime
import app.util.DependencyResolver
import versionprovider.BuildConfigProvider

/**
 * The names the web screens resolve two bound services by: PermissionManager is the permission
 * gateway (PermissionsModule), BuildConfigProvider the app runtime (AndroidAssembly).
 */
internal class PermissionNames : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        // The gateway is unwrapped and then cast, so this resolution throws ClassCastException if
        // the bound PermissionGateway is not a PermissionManager.
        registrar.bind(PermissionManager::class, BindingType.PROVIDER, Unit) { r, _ ->
            DependencyResolver.unwrap<PermissionGateway>(r.resolve(PermissionGateway::class, Unit, ArgumentsHolder())) as PermissionManager
        }
        registrar.bind(BuildConfigProvider::class, BindingType.PROVIDER, Unit) { r, _ ->
            DependencyResolver.unwrap<AppRuntime>(r.resolve(AppRuntime::class, Unit, ArgumentsHolder()))
        }
    }
}
