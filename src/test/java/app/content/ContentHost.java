/*
 * Builds the dependency container for the content path the way the app's start does and installs
 * it as ServiceLocator's root. Code under test that goes through ServiceLocator therefore finds
 * these bindings. start must run before get. Each call to start builds a new container and
 * replaces the installed root. get resolves a type under the Unit tag with no arguments and
 * unwraps it, throwing for an unbound type. await runs one suspending call to completion on the
 * calling thread.
 */
package app.content;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.bootstrap.BootstrapModule;
import app.container.BindingType;
import app.container.DependencyContainer;
import app.core.CoreConfigSource;
import app.core.CoreRecipe;
import app.datetime.LocaleManager;
import app.dependency.ArgumentsHolder;
import app.di2.AndroidAssembly;
import app.di2.Assembly;
import app.di3.ContentModule;
import app.logging.noop.NoOpLogger;
import app.module.ContentSyncBinding;
import app.module.ContentSyncFactory;
import app.module.CoreConfigHolderFactory;
import app.module.RecipeConfigBinding;
import app.module.RecipeConfigFactory;
import app.recipe.di.RecipeModule;
import app.recipes.RecipeSource;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.tools.ToolsModule;
import app.util.DependencyResolver;
import app.util.ServiceLocator;
import conditions.ConditionsModule;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import textstyle.TextStyleComponent;

/**
 * The container as the program's start builds it for the content path: the root installed in
 * ServiceLocator, the assemblies registered and the recipes collected.
 */
final class ContentHost {
    private ContentHost() {
    }

    /** CoreModule's bindings on the content path, bound as it binds them (it does not compile yet). */
    static final class CoreBindings implements Assembly {
        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void register(Registrar registrar) {
            // Bound as a singleton, so the configuration a test reads is the same instance the
            // recipes were collected into.
            registrar.bind(Reflection.getOrCreateKotlinClass(CoreConfigSource.class), BindingType.SINGLETON, Unit.INSTANCE,
                    (Function2) CoreConfigHolderFactory.INSTANCE);
            // Bound under the tag "recipe", so get, which always asks with the Unit tag, cannot
            // resolve CoreRecipe.
            registrar.bind(Reflection.getOrCreateKotlinClass(CoreRecipe.class), BindingType.PROVIDER, "recipe",
                    (Function2) new RecipeConfigBinding(RecipeConfigFactory.INSTANCE));
            registrar.bind(Reflection.getOrCreateKotlinClass(RecipeSource.class), BindingType.PROVIDER, Unit.INSTANCE,
                    (Function2) new ContentSyncBinding(ContentSyncFactory.INSTANCE));
            // The remaining content-path modules are registered from inside this assembly, through
            // the same registrar.
            registrar.register(new ToolsModule(), new ContentModule(), new BootstrapModule(), new ConditionsModule());
        }

        @Override
        public void checkResolver(BindingResolver resolver) {
        }
    }

    static <T> T get(Class<T> type) {
        return DependencyResolver.unwrap(ServiceLocator.getResolver().resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new ArgumentsHolder()));
    }

    /** Builds the container, installs its root and collects the recipes, as the Application does. */
    static void start() {
        Context context = RuntimeEnvironment.getApplication();
        DependencyContainer container = new DependencyContainer(null, 0);
        // The root is installed before any assembly is loaded, so ServiceLocator already points at
        // this container while the bindings register.
        ServiceLocator.install(new LocaleManager(new NoOpLogger(), container, context));
        container.reloadAssemblies(Arrays.asList(new AndroidAssembly(context), new CoreBindings(),
                new RecipeModule(), new TextStyleComponent()));
        get(RecipeSource.class).collectRecipes();
    }

    /** Runs a suspending call of the program to its end. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> call) {
        try {
            // runBlocking blocks the calling thread until the call finishes. An interruption
            // becomes an AssertionError, so callers need no throws clause.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
