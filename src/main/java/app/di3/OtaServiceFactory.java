/*
 * Builds the project switcher from the content manager and the OTA manager, resolved in that order
 * through the resolver passed to invoke.
 */
package app.di3;

import app.content.manager.ContentManager;
import app.ota.OTAManager;
import app.solsaria.ConcreteProjectSwitcher;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for {@link app.solsaria.ProjectSwitcher}
 */
public final class OtaServiceFactory extends Lambda<ConcreteProjectSwitcher>
        implements Function2<BindingResolver, ArgumentsHolder, ConcreteProjectSwitcher> {
    public static final OtaServiceFactory INSTANCE = new OtaServiceFactory();

    @Override
    public ConcreteProjectSwitcher invoke(BindingResolver resolver, ArgumentsHolder args) {
        ContentManager contentManager = (ContentManager) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentManager.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        // Resolving OTAManager runs OtaManagerFactory, which throws IllegalStateException when the
        // core configuration has no OTA id. That exception propagates out of this invoke, so no
        // ProjectSwitcher is built until the id is set.
        OTAManager manager = (OTAManager) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(OTAManager.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        return new ConcreteProjectSwitcher(contentManager, manager);
    }

    public OtaServiceFactory() {
        super(2);
    }
}
