/*
 * Serves RunConfiguration.Content by resolving the full RunConfiguration through the given
 * resolver and returning its content field.
 */
package app.di3;

import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import com.allevan.core.content.initialcontent.RunConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Binding for {@link RunConfiguration.Content}, taken from the resolved {@link RunConfiguration}.
 */
public final class RunConfigContentFactory extends Lambda<RunConfiguration.Content>
        implements Function2<BindingResolver, ArgumentsHolder, RunConfiguration.Content> {
    public static final RunConfigContentFactory INSTANCE = new RunConfigContentFactory();

    @Override
    public RunConfiguration.Content invoke(BindingResolver resolver, ArgumentsHolder args) {
        // Each call resolves RunConfiguration through its binding, RunConfigLoader, which reads
        // and decodes content/runConfig.json. The returned Content is the field of that decoded
        // object.
        return ((RunConfiguration) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])))).content;
    }

    public RunConfigContentFactory() {
        super(2);
    }
}
