/*
 * Assembles the content manager from five dependencies, pulled in a fixed order from the resolver
 * handed to invoke: repository, planner, history, core config source and syncer. ContentModule
 * binds the repository, planner, history and syncer to ContentSourceFactory, RunConfigSizeFactory,
 * ContentHistoryFactory and HistoryStoreFactory, so building the manager also decodes the run
 * configuration and resolves ContentStorage. ContentModule does not register CoreConfigSource.
 */
package app.di3;

import app.content.manager.ConcreteContentManager;
import app.content.manager.ContentHistory;
import app.content.manager.ContentPlanner;
import app.content.manager.ContentRepository;
import app.content.manager.ContentSyncer;
import app.core.CoreConfigSource;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for {@link app.content.manager.ContentManager}
 */
public final class ContentManagerFactory extends Lambda<ConcreteContentManager>
        implements Function2<BindingResolver, ArgumentsHolder, ConcreteContentManager> {
    /**
     * Shared instance that ContentModule binds to ContentManager. invoke keeps no fields, so one
     * object serves every resolve.
     */
    public static final ContentManagerFactory INSTANCE = new ContentManagerFactory();

    /**
     * Creates the ContentManager. The resolver is used to fetch {@link ContentRepository}, {@link ContentPlanner},
     * {@link ContentHistory}, {@link CoreConfigSource} and {@link ContentSyncer}.
     *
     * @param resolver {@link BindingResolver} used to resolve dependencies
     * @param args {@link ArgumentsHolder} containing the arguments of the binding
     */
    @Override
    public ConcreteContentManager invoke(BindingResolver resolver, ArgumentsHolder args) {
        // The order matters when something fails. If the repository binding throws, for example
        // while decoding the run configuration, the other four are never resolved.
        ContentRepository contentRepository = (ContentRepository) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        ContentPlanner contentPlanner = (ContentPlanner) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentPlanner.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        ContentHistory contentHistory = (ContentHistory) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentHistory.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        CoreConfigSource configSource = (CoreConfigSource) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(CoreConfigSource.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        ContentSyncer contentSyncer = (ContentSyncer) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentSyncer.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        // The constructor arguments must follow ConcreteContentManager's parameter order. The args
        // holder given to invoke is not passed on.
        return new ConcreteContentManager(
                contentRepository,
                contentPlanner,
                contentHistory,
                configSource,
                contentSyncer
        );
    }

    /**
     * Arity 2 tells the Lambda base class that this function takes the resolver and the argument
     * holder.
     */
    public ContentManagerFactory() {
        super(2);
    }
}
