/*
 * Maps the configuration-source keys onto the content manager. invoke resolves ContentManager and
 * returns it cast to ConfigurationSource, building nothing of its own.
 */
package app.di3;

import app.content.manager.ConfigurationSource;
import app.content.manager.ContentManager;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for {@link ConfigurationSource}
 */
public final class ContentStoreFactory extends Lambda<ConfigurationSource>
        implements Function2<BindingResolver, ArgumentsHolder, ConfigurationSource> {
    public static final ContentStoreFactory INSTANCE = new ContentStoreFactory();

    /**
     * Returns the resolved {@link ContentManager} as {@link ConfigurationSource}
     */
    @Override
    public ConfigurationSource invoke(BindingResolver resolver, ArgumentsHolder args) {
        // The cast throws ClassCastException if the resolved manager does not implement
        // ConfigurationSource. Every key using this factory goes through ContentManager's binding,
        // so all of them get whatever instance that binding returns.
        return (ConfigurationSource) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(ContentManager.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
    }

    public ContentStoreFactory() {
        super(2);
    }
}
