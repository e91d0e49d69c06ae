/*
 * Registers three text style bindings. The base TextStyleRepository is bound as a singleton built
 * from the assets environment. Two providers, named "recipe" and "recipeOverride", each resolve
 * that base repository when they are invoked and wrap it.
 */
package textstyle;

import app.container.BindingType;
import app.di2.Assembly;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * [Assembly] that registers the text style repositories to the dependency graph.
 */
public final class TextStyleComponent implements Assembly {
    @Override
    public void checkResolver(BindingResolver resolver) {
        // Only null-checks the resolver; nothing else is verified here.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // The provider resolves TextStyleRepository only inside its invoke, so that binding needs
        // to exist only by the time the provider is used, not when this line runs.
        registrar.bind(Reflection.getOrCreateKotlinClass(TextStyleRepositoryImpl.class), BindingType.PROVIDER, "recipe", new RepositoryDefinition(RepositoryFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(ContextTextStyleRepository.class), BindingType.PROVIDER, "recipeOverride", new ConfigRepositoryDefinition(ConfigRepositoryFactory.INSTANCE));
        // Bound with Unit.INSTANCE as the qualifier, which matches the qualifier both definitions
        // use when they resolve TextStyleRepository.
        registrar.bind(Reflection.getOrCreateKotlinClass(TextStyleRepository.class), BindingType.SINGLETON, Unit.INSTANCE, new AssetsRepositoryDefinition(AssetsRepositoryFactory.INSTANCE));
    }
}
