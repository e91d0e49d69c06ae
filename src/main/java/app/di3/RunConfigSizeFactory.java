/*
 * Builds the content planner as a RunConfigSize over the schema of the run configuration's content
 * section, which it resolves through the resolver passed to invoke.
 */
package app.di3;

import app.content.manager.RunConfigSize;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import com.allevan.core.content.initialcontent.RunConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for {@link app.content.manager.ContentPlanner}, built from the schema of the run configuration content.
 */
public final class RunConfigSizeFactory extends Lambda<RunConfigSize>
        implements Function2<BindingResolver, ArgumentsHolder, RunConfigSize> {
    public static final RunConfigSizeFactory INSTANCE = new RunConfigSizeFactory();

    @Override
    public RunConfigSize invoke(BindingResolver resolver, ArgumentsHolder args) {
        RunConfiguration runConfiguration = (RunConfiguration) DependencyResolver.unwrap(resolver.resolve(
                Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE,
                new ArgumentsHolder(new Object[0])));
        // Only content.schema is passed on, and the rest of the decoded configuration is dropped.
        // Resolving RunConfiguration goes through RunConfigLoader, so a bad run configuration file
        // also fails the planner.
        return new RunConfigSize(runConfiguration.content.schema);
    }

    public RunConfigSizeFactory() {
        super(2);
    }
}
