package app.content;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.assets.download.AssetsEnvironment;
import app.assets.download.AssetsManager;
import app.bootstrap.BootstrapModule;
import app.container.BindingType;
import app.container.DependencyContainer;
import app.core.CoreConfigSource;
import app.core.CoreRecipe;
import app.datetime.LocaleManager;
import app.dependency.ArgumentsHolder;
import app.di2.Assembly;
import app.di3.ContentModule;
import app.logging.noop.NoOpLogger;
import app.recipe.di.RecipeModule;
import app.recipes.RecipeCollector;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.runtime.AppRuntimeImpl;
import app.storage.ContentStorage;
import app.tools.ToolsModule;
import app.util.DependencyResolver;
import app.util.ServiceLocator;
import app.zip.ZipClient;
import app.zip.extract.ZipExtractor;
import conditions.ConditionsModule;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import textstyle.TextStyleComponent;

/**
 * The container as the program's start builds it for the content path: the root installed in
 * ServiceLocator and the content assemblies registered. What AndroidAssembly and CoreModule bind
 * for this path is bound here, since they don't compile yet.
 */
final class ContentHost {
    private ContentHost() {
    }

    static final class PlatformBindings implements Assembly {
        @Override
        public void register(Registrar registrar) {
            bind(registrar, Context.class, BindingType.PROVIDER, Unit.INSTANCE, (r, a) -> RuntimeEnvironment.getApplication());
            bind(registrar, Json.class, BindingType.SINGLETON, Unit.INSTANCE, (r, a) -> Json.Default);
            bind(registrar, ZipClient.class, BindingType.PROVIDER, Unit.INSTANCE,
                    (r, a) -> new ZipExtractor(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())));
            bind(registrar, CoreConfigSource.class, BindingType.SINGLETON, Unit.INSTANCE, (r, a) -> new CoreConfigSource());
            bind(registrar, CoreRecipe.class, BindingType.PROVIDER, "recipe", (r, a) -> new CoreRecipe(get(r, CoreConfigSource.class)));
            bind(registrar, AssetsEnvironment.class, BindingType.SINGLETON, Unit.INSTANCE, (r, a) -> new AssetsManager(get(r, ContentStorage.class)));
        }

        @Override
        public void checkResolver(BindingResolver resolver) {
        }
    }

    private static <T> void bind(Registrar registrar, Class<T> type, BindingType lifetime, Object tag,
            Function2<BindingResolver, ArgumentsHolder, T> factory) {
        registrar.bind(Reflection.getOrCreateKotlinClass(type), lifetime, tag, factory);
    }

    static <T> T get(BindingResolver resolver, Class<T> type) {
        return DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new ArgumentsHolder()));
    }

    static <T> T get(Class<T> type) {
        return get(ServiceLocator.getResolver(), type);
    }

    /** Builds the container, installs its root and collects the recipes, as the Application does. */
    static void start() {
        Context context = RuntimeEnvironment.getApplication();
        DependencyContainer container = new DependencyContainer(null, 0);
        ServiceLocator.install(new LocaleManager(new NoOpLogger(), container, context));
        container.reloadAssemblies(Arrays.asList(new PlatformBindings(), new ToolsModule(), new ContentModule(),
                new BootstrapModule(), new RecipeModule(), new TextStyleComponent(), new ConditionsModule()));
        new RecipeCollector(context, get(app.content.manager.AppConfigProvider.class), new AppRuntimeImpl()).collectRecipes();
    }

    /** Runs a suspending call of the program to its end. */
    @SuppressWarnings("unchecked")
    static <T> T await(Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> call) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
