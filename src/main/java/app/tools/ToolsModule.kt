package app.tools

import android.content.Context
import app.assets.download.AssetsEnvironment
import app.assets.download.AssetsManager
import app.container.BindingType
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.registry.Registrar
import app.resolver.BindingResolver
import app.storage.ContentStorage
import app.util.DependencyResolver

/**
 * The app's storage of its contents, which the content module and the OTA updates read and write,
 * and the assets environment over it (the shipped files and each project's downloaded assets).
 */
class ToolsModule : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        registrar.bind(ContentStorage::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            ContentStorage(DependencyResolver.unwrap(resolver.resolve(Context::class, Unit, ArgumentsHolder())))
        }
        registrar.bind(AssetsEnvironment::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            AssetsManager(DependencyResolver.unwrap<ContentStorage>(resolver.resolve(ContentStorage::class, Unit, ArgumentsHolder())))
        }
    }
}
