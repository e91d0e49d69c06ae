/*
 * Provider lambda that builds a new ContentPlanner on each call from a project name and the
 * StorageBackend. LocalStorageModule binds it under ContentPlanner and three further local-storage
 * types.
 */
package app.localstorage;

import app.binding.ArgumentsHolder;
import app.content.manager.ContentSource;
import app.resolution.BindingResolver;
import app.util.DependencyResolver;
import com.allevan.core.content.initialcontent.RunConfiguration;

import java.util.Arrays;

public final class PreferencesStorageBinder extends qi.j_2 implements kotlin.jvm.functions.Function2 {
    public static final PreferencesStorageBinder instance = new PreferencesStorageBinder();

    public PreferencesStorageBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) arguments;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        Object[] sourceArgs = new Object[0];
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The project name comes first from the resolved ContentSource. Each resolve here uses the
        // Unit qualifier and an empty argument list.
        String project = ((ContentSource) DependencyResolver.requireValue(bindingResolver.resolve(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentSource.class), unit, new ArgumentsHolder(Arrays.copyOf(sourceArgs, 0))))).get();
        // Only null triggers the fallback, so RunConfiguration is resolved just when ContentSource
        // yields no project; its content.project is then used.
        if (project == null) {
            Object[] runConfigurationArgs = new Object[0];
            project = ((RunConfiguration) DependencyResolver.requireValue(bindingResolver.resolve(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RunConfiguration.class), unit, new ArgumentsHolder(Arrays.copyOf(runConfigurationArgs, 0))))).content.project;
        }
        Object[] storageArgs = new Object[0];
        // Resolved after the project, from the SINGLETON binding that StorageBinder supplies.
        StorageBackend storage = (StorageBackend) DependencyResolver.requireValue(bindingResolver.resolve(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StorageBackend.class), unit, new ArgumentsHolder(Arrays.copyOf(storageArgs, 0))));
        return new ContentPlanner(project, storage);
    }
}
