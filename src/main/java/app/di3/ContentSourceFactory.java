/*
 * Builds the object bound under ContentRepository. It resolves the archive opener, ContentStorage
 * and the run configuration, keeps only the configuration's content section, and passes the three
 * to ConcreteContentProcessor. ContentManagerFactory resolves ContentRepository first, so a
 * failure here, such as an unreadable run configuration file, stops the manager from being built.
 */
package app.di3;

import app.archive.opener.ContentArchiveOpener;
import app.content.manager.ConcreteContentProcessor;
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
 * Factory for {@link app.content.manager.ContentRepository}
 */
public final class ContentSourceFactory extends Lambda<ConcreteContentProcessor>
        implements Function2<BindingResolver, ArgumentsHolder, ConcreteContentProcessor> {
    public static final ContentSourceFactory INSTANCE = new ContentSourceFactory();

    /**
     * Creates the ContentRepository. The resolver is used to fetch {@link ContentArchiveOpener},
     * {@link ContentStorage} and {@link RunConfiguration}.
     *
     * @param resolver {@link BindingResolver} used to resolve dependencies
     * @param args {@link ArgumentsHolder} containing the arguments of the binding
     */
    @Override
    public ConcreteContentProcessor invoke(BindingResolver resolver, ArgumentsHolder args) {
        // ContentArchiveOpener is bound through ZipRepositoryBinding, so this step also resolves
        // ZipClient and Json.
        ContentArchiveOpener zipRepository = (ContentArchiveOpener) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentArchiveOpener.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        ContentStorage contentStore = (ContentStorage) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentStorage.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        // The cast and the .content read act on whatever RunConfigLoader decoded. A missing or
        // malformed runConfig.json surfaces here as the loader's exception.
        RunConfiguration.Content content = ((RunConfiguration) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])))).content;
        // The arguments go in opener, storage, content order.
        return new ConcreteContentProcessor(
                zipRepository,
                contentStore,
                content
        );
    }

    public ContentSourceFactory() {
        super(2);
    }
}
