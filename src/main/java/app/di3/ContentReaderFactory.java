/*
 * Builds the initial content source from the content manager, ContentStorage and the content
 * section of the run configuration, all resolved through the resolver passed to invoke. The
 * manager comes from its SINGLETON binding in ContentModule. RunConfigLoader produces the run
 * configuration by reading its file from storage.
 */
package app.di3;

import app.content.initial.ConcreteContentSource;
import app.content.manager.ContentManager;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.storage.ContentStorage;
import app.util.DependencyResolver;
import com.allevan.core.content.initialcontent.RunConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for {@link app.content.initial.ContentSource}
 */
public final class ContentReaderFactory extends Lambda<ConcreteContentSource>
        implements Function2<BindingResolver, ArgumentsHolder, ConcreteContentSource> {
    public static final ContentReaderFactory INSTANCE = new ContentReaderFactory();

    /**
     * Creates the ContentSource. The resolver is used to fetch {@link ContentManager}, {@link ContentStorage}
     * and {@link RunConfiguration}.
     *
     * @param resolver {@link BindingResolver} used to resolve dependencies
     * @param args {@link ArgumentsHolder} containing the arguments of the binding
     */
    @Override
    public ConcreteContentSource invoke(BindingResolver resolver, ArgumentsHolder args) {
        // Resolving the manager runs ContentManagerFactory and its five dependencies whenever that
        // binding builds a new manager.
        ContentManager contentManager = (ContentManager) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentManager.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        ContentStorage contentStore = (ContentStorage) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentStorage.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        // Only the content field of the resolved RunConfiguration is kept. This gives the same
        // value that RunConfigContentFactory returns for the RunConfiguration.Content key.
        RunConfiguration.Content content = ((RunConfiguration) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])))).content;
        // The arguments go in manager, content, storage order, which differs from the resolution
        // order above.
        return new ConcreteContentSource(
                contentManager,
                content,
                contentStore
        );
    }

    public ContentReaderFactory() {
        super(2);
    }
}
