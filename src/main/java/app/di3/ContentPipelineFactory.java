package app.di3;

import app.httpclient.HttpClient;
import app.logging.Logger;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.storage.ContentStorage;
import app.util.DependencyResolver;
import app.util.ServiceLocator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import ota.repository.RemoteOTARepository;

/**
 * Factory for OTARepository
 */
public final class ContentPipelineFactory extends Lambda<RemoteOTARepository>
        implements Function2<BindingResolver, ArgumentsHolder, RemoteOTARepository> {
    /**
     * Stateless shared instance, bound as a provider, so each resolve builds a new repository.
     */
    public static final ContentPipelineFactory INSTANCE = new ContentPipelineFactory();

    /**
     * Creates the OTARepository. The resolver is used to fetch {@link HttpClient}, {@link ContentStorage} and
     * {@link Json}; the logger comes from the resolver of the {@link ServiceLocator}.
     *
     * @param resolver {@link BindingResolver} used to resolve dependencies
     * @param args {@link ArgumentsHolder} containing the arguments of the binding
     */
    @Override
    public RemoteOTARepository invoke(BindingResolver resolver, ArgumentsHolder args) {
        // HttpClient, ContentStorage and Json are bound outside ContentModule.
        HttpClient httpClient = (HttpClient) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(HttpClient.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        ContentStorage contentStore = (ContentStorage) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentStorage.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        Json parser = (Json) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        // The logger comes from the global ServiceLocator resolver, not from the resolver
        // argument.
        Logger logger = ServiceLocator.getResolver().getLogger();
        // Argument order must match the RemoteOTARepository constructor.
        return new RemoteOTARepository(
                httpClient,
                contentStore,
                parser,
                logger
        );
    }

    public ContentPipelineFactory() {
        // Arity of invoke: resolver and arguments.
        super(2);
    }
}
