/*
 * Builds a DependencyContainer for the local storage tests. It installs the
 * AndroidKeyStoreProvider and a ServiceLocator LocaleManager over the new container, then loads
 * AndroidAssembly, ToolsModule, ContentModule, a one-binding CoreBindings, LocalStorageModule and
 * SecretsModule in a single reloadAssemblies call. resolve() then looks up any type by its Kotlin
 * class with Unit.INSTANCE and no arguments, and unwraps the result.
 */
package app.localstorage;

import android.content.Context;

import app.container.BindingType;
import app.container.DependencyContainer;
import app.core.CoreConfigSource;
import app.datetime.LocaleManager;
import app.dependency.ArgumentsHolder;
import app.di2.AndroidAssembly;
import app.di2.Assembly;
import app.di3.ContentModule;
import app.logging.noop.NoOpLogger;
import app.module.CoreConfigHolderFactory;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.secrets.SecretsModule;
import app.tools.ToolsModule;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import java.util.Arrays;

import keystore.AndroidKeyStoreProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.robolectric.RuntimeEnvironment;

/**
 * The container as the program's start builds it for the local storage: the root installed in
 * ServiceLocator, AndroidAssembly, the content module (the run configuration and the current
 * project), LocalStorageModule and SecretsModule.
 */
public final class StorageHost {
    /** The project of the bundled content's runConfig.json. */
    public static final String PROJECT = "event";

    /**
     * Only static helpers exist, so instances are prevented.
     */
    private StorageHost() {
    }

    /** CoreModule's binding that the content manager reads (CoreModule, which installs LocalStorageModule, waits for feature classes). */
    static final class CoreBindings implements Assembly {
        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void register(Registrar registrar) {
            // The raw Function2 cast is why warnings are suppressed above; the binding is keyed by
            // Unit.INSTANCE, the same key resolve() asks with, and SINGLETON makes every lookup
            // share one CoreConfigSource.
            registrar.bind(Reflection.getOrCreateKotlinClass(CoreConfigSource.class), BindingType.SINGLETON, Unit.INSTANCE,
                    (Function2) CoreConfigHolderFactory.INSTANCE);
        }

        @Override
        public void checkResolver(BindingResolver resolver) {
        }
    }

    public static DependencyContainer start() {
        AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        DependencyContainer container = new DependencyContainer(null, 0);
        // The ServiceLocator is set up before the assemblies are loaded.
        ServiceLocator.install(new LocaleManager(new NoOpLogger(), container, context));
        container.reloadAssemblies(Arrays.asList(new AndroidAssembly(context), new ToolsModule(), new ContentModule(),
                new CoreBindings(), new LocalStorageModule(), new SecretsModule()));
        return container;
    }

    public static <T> T resolve(DependencyContainer container, Class<T> type) {
        // Resolution uses Unit.INSTANCE and an empty ArgumentsHolder, so it only reaches default
        // bindings.
        return DependencyResolver.unwrap(container.resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new ArgumentsHolder()));
    }
}
