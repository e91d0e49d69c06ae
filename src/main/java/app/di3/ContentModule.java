/*
 * Registers the Content module's bindings with a Registrar. Each call maps a Kotlin class key, a
 * BindingType and Unit.INSTANCE to one of this package's factory objects, and those factories
 * later pull their own dependencies back through the resolver. ContentManager and the three keys
 * served by ContentStoreFactory are SINGLETON bindings, and all others are PROVIDER bindings. The
 * factories depend on each other at invoke time; for example, ProjectSwitcher needs OTAManager,
 * which needs OTARepository, ContentManager, RunConfiguration and CoreConfigSource.
 */
package app.di3;

import app.archive.opener.ContentArchiveOpener;
import app.container.BindingType;
import app.content.initial.ContentSource;
import app.content.manager.ConfigurationSource;
import app.content.manager.ContentHistory;
import app.content.manager.ContentManager;
import app.content.manager.ContentPlanner;
import app.content.manager.ContentRepository;
import app.content.manager.ContentSyncer;
import app.di2.Assembly;
import app.ota.OTAManager;
import app.solsaria.ProjectSwitcher;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import com.allevan.core.content.initialcontent.RunConfiguration;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import ota.repository.OTARepository;

/**
 * {@link Assembly} for the Content module, declaring the dependencies related to the app's content,
 * its OTA updates and project switching.
 */
public final class ContentModule implements Assembly {

    /**
     * Left empty, so the resolver is not checked.
     */
    @Override
    public void checkResolver(BindingResolver resolver) {
    }

    @Override
    public void register(Registrar registrar) {
        // The wrapper resolves ZipClient and Json itself and hands them to the constructor
        // reference.
        ZipRepositoryBinding zipRepositoryBinding = new ZipRepositoryBinding(ZipRepositoryFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentArchiveOpener.class), BindingType.PROVIDER,
                Unit.INSTANCE, zipRepositoryBinding);
        // ContentManagerFactory resolves five dependencies, including CoreConfigSource, which this
        // module does not bind.
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentManager.class), BindingType.SINGLETON,
                Unit.INSTANCE, ContentManagerFactory.INSTANCE);
        // ContentStoreFactory resolves ContentManager and casts it to ConfigurationSource, so this
        // key and the next two return the manager itself. The manager must implement
        // ConfigurationSource, or resolving any of them throws ClassCastException.
        registrar.bind(Reflection.getOrCreateKotlinClass(ConfigurationSource.class), BindingType.SINGLETON,
                Unit.INSTANCE, ContentStoreFactory.INSTANCE);
        // The same manager under the other names its readers resolve it by.
        registrar.bind(Reflection.getOrCreateKotlinClass(app.content.manager.AppConfigProvider.class), BindingType.SINGLETON,
                Unit.INSTANCE, ContentStoreFactory.INSTANCE);
        // The raw Function2 cast changes only the compile-time type; the same ContentStoreFactory
        // object is passed.
        registrar.bind(Reflection.getOrCreateKotlinClass(app.content.manager.ContentSource.class), BindingType.SINGLETON,
                Unit.INSTANCE, (kotlin.jvm.functions.Function2) ContentStoreFactory.INSTANCE);
        // This is the app.content.initial ContentSource, a different key from
        // app.content.manager.ContentSource above. ContentReaderFactory builds it from the
        // manager, the storage and the run configuration content.
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentSource.class), BindingType.SINGLETON,
                Unit.INSTANCE, ContentReaderFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentRepository.class), BindingType.PROVIDER,
                Unit.INSTANCE, ContentSourceFactory.INSTANCE);
        // RunConfigLoader decodes content/runConfig.json from storage. The Content,
        // ContentPlanner, repository, OTA manager and initial content source bindings all derive
        // from its result.
        registrar.bind(Reflection.getOrCreateKotlinClass(RunConfiguration.class), BindingType.PROVIDER,
                Unit.INSTANCE, RunConfigLoader.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(RunConfiguration.Content.class), BindingType.PROVIDER,
                Unit.INSTANCE, RunConfigContentFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(OTARepository.class), BindingType.PROVIDER,
                Unit.INSTANCE, ContentPipelineFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(OTAManager.class), BindingType.PROVIDER,
                Unit.INSTANCE, OtaManagerFactory.INSTANCE);
        // RunConfigSizeFactory builds the planner from the schema of the run configuration
        // content.
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentPlanner.class), BindingType.PROVIDER,
                Unit.INSTANCE, RunConfigSizeFactory.INSTANCE);
        // Resolving ProjectSwitcher resolves OTAManager, whose factory throws until the core
        // configuration carries an OTA id, so this binding fails in the same way.
        registrar.bind(Reflection.getOrCreateKotlinClass(ProjectSwitcher.class), BindingType.PROVIDER,
                Unit.INSTANCE, OtaServiceFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentHistory.class), BindingType.PROVIDER,
                Unit.INSTANCE, ContentHistoryFactory.INSTANCE);
        // HistoryStoreFactory serves ContentSyncer by wrapping ContentStorage in a HistoryStore.
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentSyncer.class), BindingType.PROVIDER,
                Unit.INSTANCE, HistoryStoreFactory.INSTANCE);
    }
}
