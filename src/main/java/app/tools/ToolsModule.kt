/*
 * Registers the content storage and asset bindings and the link-handling bindings. Each factory
 * resolves its dependencies by class with the Unit tag and an empty ArgumentsHolder, then unwraps
 * the result. The files directory provider and the assets environment are both served by the one
 * ContentStorage singleton, which is built from the Context. Deep link resolution and LinkResolver
 * share one DeepLinkHandler singleton, and that handler reads the LinksStore the recipes fill.
 */
package app.tools

import android.content.Context
import app.assets.download.AssetsEnvironment
import app.assets.download.AssetsManager
import app.container.BindingType
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkResolver
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.registry.Registrar
import app.resolver.BindingResolver
import app.storage.ContentStorage
import app.util.DependencyResolver
import kotlinx.serialization.json.Json
import localization.Localizer
import lorroren.links.LinksFileRecipe
import lorroren.links.LinksRecipe
import vc.LinksStore

/**
 * The app's storage of its contents, which the content module and the OTA updates read and write,
 * and the assets environment over it (the shipped files and each project's downloaded assets);
 * the links the app opens: the links configuration's holder, the links recipe that fills it (and
 * its asset override), and the deep link resolver that reads it.
 */
class ToolsModule : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        registrar.bind(ContentStorage::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            ContentStorage(DependencyResolver.unwrap(resolver.resolve(Context::class, Unit, ArgumentsHolder())))
        }
        // Registered as a provider binding, yet each call hands back the ContentStorage singleton,
        // so the storage itself serves as the files directory provider.
        registrar.bind(storage.FilesDirectoryProvider::class, BindingType.PROVIDER, Unit) { resolver, _ ->
            DependencyResolver.unwrap<ContentStorage>(resolver.resolve(ContentStorage::class, Unit, ArgumentsHolder()))
        }
        registrar.bind(AssetsEnvironment::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            AssetsManager(DependencyResolver.unwrap<ContentStorage>(resolver.resolve(ContentStorage::class, Unit, ArgumentsHolder())))
        }
        // One holder, so the recipes write the configuration the resolver reads.
        registrar.bind(LinksStore::class, BindingType.SINGLETON, Unit) { _, _ -> LinksStore() }
        // The tags recipe and recipeOverride tell the two recipes apart. Each call builds a new
        // recipe, and its argument types are taken from the recipe constructors through the
        // reified get.
        registrar.bind(LinksRecipe::class, BindingType.PROVIDER, "recipe") { resolver, _ -> LinksRecipe(resolver.get()) }
        registrar.bind(LinksFileRecipe::class, BindingType.PROVIDER, "recipeOverride") { resolver, _ ->
            LinksFileRecipe(resolver.get(), resolver.get())
        }
        // A singleton, so the LinkResolver below wraps the same handler that resolves deep links.
        registrar.bind(DeepLinkResolver::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            DeepLinkHandler(resolver.get<LinksStore>(), resolver.get<Localizer>(), resolver.get<Json>(), resolver.get<Context>())
        }
        registrar.bind(links.LinkResolver::class, BindingType.SINGLETON, Unit) { resolver, _ -> links.LinkResolver(resolver.get<DeepLinkResolver>()) }
    }

    /**
     * Only reaches bindings registered with the Unit tag, so a binding registered under a named
     * tag cannot be resolved through this helper.
     */
    private inline fun <reified T : Any> BindingResolver.get(): T =
        DependencyResolver.unwrap(resolve(T::class, Unit, ArgumentsHolder()))
}
