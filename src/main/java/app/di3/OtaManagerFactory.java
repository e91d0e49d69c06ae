/*
 * Builds the OTA manager from the OTA repository, the content manager, the run configuration
 * content and the OTA id in the current core configuration. All four are resolved before the id is
 * checked, so the repository and the content manager are built even when the call then fails.
 */
package app.di3;

import app.content.manager.ContentManager;
import app.core.CoreConfigSource;
import app.ota.ConcreteOTAManager;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.recipe.CoreConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ota.repository.OTARepository;

/**
 * Factory for OTAManager
 */
public final class OtaManagerFactory extends Lambda<ConcreteOTAManager>
        implements Function2<BindingResolver, ArgumentsHolder, ConcreteOTAManager> {
    public static final OtaManagerFactory INSTANCE = new OtaManagerFactory();

    @Override
    public ConcreteOTAManager invoke(BindingResolver resolver, ArgumentsHolder args) {
        OTARepository pipeline = (OTARepository) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(OTARepository.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        ContentManager contentManager = (ContentManager) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentManager.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        RunConfiguration.Content content = ((RunConfiguration) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])))).content;
        // The id is read once, here, from configFlow.getValue() and passed on as a String, not as
        // the flow.
        CoreConfiguration coreConfig = ((CoreConfigSource) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(CoreConfigSource.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])))).configFlow.getValue();
        // The code checks three nested values for null: the configuration, its ota section, then
        // ota.id. For example, a configuration whose ota is set but whose id is null misses every
        // return and reaches the throw.
        if (coreConfig != null) {
            CoreConfiguration.OTA ota = coreConfig.ota;
            if (ota != null) {
                String preloadedBannersId = ota.id;
                if (preloadedBannersId != null) {
                    return new ConcreteOTAManager(pipeline, contentManager, content, preloadedBannersId);
                }
            }
        }
        // This is thrown whenever any of the three is null. Until a content with an OTA id is
        // applied, neither OTAManager nor ProjectSwitcher can be resolved.
        throw new IllegalStateException("A content should be applied before instantiating ConcreteOTAManager");
    }

    public OtaManagerFactory() {
        super(2);
    }
}
