package app.assets.download

import app.assets.AssetsRecipe
import app.container.BindingType
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.registry.Registrar
import app.resolver.BindingResolver
import app.util.DependencyResolver

/**
 * The assets configuration's holder (one, so what the assets recipe writes the image service
 * reads) and the source its assets are downloaded from, which the image service takes.
 */
class AssetsSourceModule : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        registrar.bind(AssetsRecipe::class, BindingType.SINGLETON, Unit) { _, _ -> AssetsRecipe() }
        registrar.bind(AssetsSource::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            DownloadingAssetsSource(DependencyResolver.unwrap(resolver.resolve(AssetsEnvironment::class, Unit, ArgumentsHolder())))
        }
    }
}
