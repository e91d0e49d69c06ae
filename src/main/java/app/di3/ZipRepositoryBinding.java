package app.di3;

import app.archive.opener.ConcreteContentArchiveOpener;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import app.zip.ZipClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

/**
 * Binding for {@link app.archive.opener.ContentArchiveOpener}, implemented by {@link ConcreteContentArchiveOpener}.
 * This binding uses the resolver to get the {@link ZipClient} and the {@link Json} instance.
 */
public final class ZipRepositoryBinding extends Lambda<ConcreteContentArchiveOpener>
        implements Function2<BindingResolver, ArgumentsHolder, ConcreteContentArchiveOpener> {

    /**
     * Resolves both dependencies through the given resolver and builds a new opener on each call.
     */
    @Override
    public ConcreteContentArchiveOpener invoke(BindingResolver resolver, ArgumentsHolder args) {
        // The static instance is used, not the constructor argument.
        ZipRepositoryFactory factory = ZipRepositoryFactory.INSTANCE;
        // Neither ZipClient nor Json is bound by ContentModule; other assemblies must provide
        // them.
        ZipClient zipClient = (ZipClient) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ZipClient.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        Json json = (Json) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        return factory.invoke(zipClient, json);
    }

    // The given factory is not kept; invoke always goes through ZipRepositoryFactory.
    public ZipRepositoryBinding(Function2<?, ?, ?> factory) {
        // Arity of invoke: resolver and arguments.
        super(2);
    }
}
