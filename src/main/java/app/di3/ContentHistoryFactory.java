/*
 * Builds the content history for the ContentHistory binding. invoke resolves ContentStorage
 * through the resolver it is given and wraps it in a new ConcreteContentHistory, and ContentModule
 * registers INSTANCE as this binding's factory.
 */
package app.di3;

import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.storage.ContentStorage;
import app.util.DependencyResolver;
import com.allevan.core.content.manager.ConcreteContentHistory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for {@link app.content.manager.ContentHistory}
 */
public final class ContentHistoryFactory extends Lambda<ConcreteContentHistory>
        implements Function2<BindingResolver, ArgumentsHolder, ConcreteContentHistory> {
    public static final ContentHistoryFactory INSTANCE = new ContentHistoryFactory();

    @Override
    public ConcreteContentHistory invoke(BindingResolver resolver, ArgumentsHolder args) {
        // The lookup passes Unit.INSTANCE and an empty ArgumentsHolder, the call shape every
        // factory here uses. The args given to invoke are never read, and the cast throws
        // ClassCastException if the binding yields something other than a ContentStorage.
        ContentStorage contentStore = (ContentStorage) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentStorage.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        return new ConcreteContentHistory(contentStore);
    }

    public ContentHistoryFactory() {
        super(2);
    }
}
