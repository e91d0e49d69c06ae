package app.di3;

import app.content.manager.HistoryStore;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.storage.ContentStorage;
import app.util.DependencyResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for {@link app.content.manager.ContentSyncer}
 */
public final class HistoryStoreFactory extends Lambda<HistoryStore>
        implements Function2<BindingResolver, ArgumentsHolder, HistoryStore> {
    /**
     * Registered for ContentSyncer, so HistoryStore must be a ContentSyncer or the cast in
     * ContentManagerFactory fails.
     */
    public static final HistoryStoreFactory INSTANCE = new HistoryStoreFactory();

    /**
     * Creates the ContentSyncer. The resolver is used to fetch {@link ContentStorage}.
     *
     * @param resolver {@link BindingResolver} used to resolve dependencies
     * @param args {@link ArgumentsHolder} containing the arguments of the binding
     */
    @Override
    public HistoryStore invoke(BindingResolver resolver, ArgumentsHolder args) {
        // ContentStorage is bound outside ContentModule.
        ContentStorage store = (ContentStorage) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentStorage.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        return new HistoryStore(store);
    }

    public HistoryStoreFactory() {
        // Arity of invoke: resolver and arguments.
        super(2);
    }
}
