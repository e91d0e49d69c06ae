/*
 * Declares the core dependency graph: register binds a CoreConfigSource singleton, installs the
 * feature modules in turn, then binds six more types, and checkResolver uses a resolver to
 * initialize local storage. Five bindings pair a Binding class that pulls dependencies from the
 * resolver with a Factory that only calls a constructor; the CoreConfigSource and coroutine-scope
 * bindings use a factory alone. Unqualified bindings pass Unit.INSTANCE, while three are keyed by
 * a string.
 */
package app.module;

import app.bluetooth.BluetoothModule;
import app.bootstrap.BootstrapModule;
import app.container.BindingType;
import app.core.ContextCoreRecipe;
import app.core.CoreConfigSource;
import app.core.CoreRecipe;
import app.di2.Assembly;
import app.di3.ContentModule;
import app.feature.FeatureModule;
import app.localstorage.LocalStorageModule;
import app.localstorage.LocalStorageUrlSubstitutor;
import navigation.NavigationModule;
import app.permission.notification.NotificationPermissionModule;
import app.recipes.RecipeSource;
import app.registry.ArgumentsHolder;
import app.registry.Registrar;
import app.remotestate.RemoteStateModule;
import app.resolver.BindingResolver;
import app.service.ServiceModule;
import app.services.ServicesModule;
import app.signing.RequestSigner;
import app.timezone.ZoneProvider;
import app.tools.ToolsModule;
import app.util.DependencyResolver;
import conditions.ConditionsModule;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class CoreModule implements Assembly {
  @Override
  public void register(Registrar registrar) {
    Intrinsics.checkNotNullParameter(registrar, "registrar");

    // Bound as SINGLETON with no qualifier; RecipeBinding, RecipeConfigBinding and
    // RecipeOverrideBinding all resolve CoreConfigSource with this same Unit qualifier.
    registrar.bind(
        Reflection.getOrCreateKotlinClass(CoreConfigSource.class),
        BindingType.SINGLETON,
        Unit.INSTANCE,
        CoreConfigHolderFactory.INSTANCE);

    registrar.installModule(new LocalStorageModule());
    registrar.installModule(new ConditionsModule());
    registrar.installModule(new ContentModule());
    registrar.installModule(new BootstrapModule());
    registrar.installModule(new FeatureModule());

    registrar.installModule(new ServiceModule());
    registrar.installModule(new BluetoothModule());
    registrar.installModule(new com.allevan.core.location.LocationModule());

    registrar.installModule(new NavigationModule());
    registrar.installModule(new ToolsModule());

    registrar.installModule(new RemoteStateModule());

    registrar.installModule(new NotificationPermissionModule());

    registrar.installModule(new ServicesModule());

    // ProjectTagBinding resolves LocalStorageUrlSubstitutor and ContentSource and builds a
    // RequestSigner from them.
    registrar.bind(
        Reflection.getOrCreateKotlinClass(RequestSigner.class),
        BindingType.PROVIDER,
        Unit.INSTANCE,
        new ProjectTagBinding(ProjectTagStoreFactory.INSTANCE));
    // ZoneProvider is served by a ConfiguredZoneProvider built from CoreConfigSource, even though
    // the binding and factory are named for recipes.
    registrar.bind(
        Reflection.getOrCreateKotlinClass(ZoneProvider.class),
        BindingType.PROVIDER,
        Unit.INSTANCE,
        new RecipeBinding(RecipeFactory.INSTANCE));
    // The string "recipe" is the qualifier here, so a lookup must use that exact name to reach
    // this CoreRecipe binding.
    registrar.bind(
        Reflection.getOrCreateKotlinClass(CoreRecipe.class),
        BindingType.PROVIDER,
        "recipe",
        new RecipeConfigBinding(RecipeConfigFactory.INSTANCE));
    registrar.bind(
        Reflection.getOrCreateKotlinClass(ContextCoreRecipe.class),
        BindingType.PROVIDER,
        "recipeOverride",
        new RecipeOverrideBinding(RecipeOverrideFactory.INSTANCE));
    // Bound as SINGLETON under "singleThreadScope"; SingleThreadScopeFactory creates a new
    // single-thread executor each time it runs.
    registrar.bind(
        Reflection.getOrCreateKotlinClass(CoroutineScope.class),
        BindingType.SINGLETON,
        "singleThreadScope",
        SingleThreadScopeFactory.INSTANCE);
    registrar.bind(
        Reflection.getOrCreateKotlinClass(RecipeSource.class),
        BindingType.PROVIDER,
        Unit.INSTANCE,
        new ContentSyncBinding(ContentSyncFactory.INSTANCE));
  }

  /**
   * Resolves LocalStorageUrlSubstitutor with the Unit qualifier and no arguments, then calls
   * initialize on its localStorageFactory field.
   */
  @Override
  public void checkResolver(BindingResolver resolver) {
    Intrinsics.checkNotNullParameter(resolver, "resolver");

    ((LocalStorageUrlSubstitutor) DependencyResolver.unwrap(
            resolver.resolve(
                Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class),
                Unit.INSTANCE,
                new ArgumentsHolder(new Object[0]))))
        .localStorageFactory
        .initialize();
  }

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
