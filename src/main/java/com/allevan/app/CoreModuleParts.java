package com.allevan.app;

import app.bootstrap.BootstrapModule;
import app.container.BindingType;
import app.core.ContextCoreRecipe;
import app.core.CoreConfigSource;
import app.core.CoreRecipe;
import app.di2.Assembly;
import app.di3.ContentModule;
import app.localstorage.LocalStorageModule;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.module.ContentSyncBinding;
import app.module.ContentSyncFactory;
import app.module.CoreConfigHolderFactory;
import app.module.ProjectTagBinding;
import app.module.ProjectTagStoreFactory;
import app.module.RecipeBinding;
import app.module.RecipeConfigBinding;
import app.module.RecipeConfigFactory;
import app.module.RecipeFactory;
import app.module.RecipeOverrideBinding;
import app.module.RecipeOverrideFactory;
import app.module.SingleThreadScopeFactory;
import app.recipes.RecipeSource;
import app.registry.ArgumentsHolder;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.signing.RequestSigner;
import app.timezone.ZoneProvider;
import app.tools.ToolsModule;
import app.util.DependencyResolver;

import conditions.ConditionsModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

/**
 * What of app.module.CoreModule builds: its own bindings (made by its factories) and the modules
 * it includes that build. It stands in the start's list for CoreModule until CoreModule builds
 * (its Bluetooth, notification permission and services modules do not yet); then
 * CoreModule takes its place.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class CoreModuleParts implements Assembly {
    @Override
    public void register(Registrar registrar) {
        registrar.bind(Reflection.getOrCreateKotlinClass(CoreConfigSource.class), BindingType.SINGLETON, Unit.INSTANCE, (Function2) CoreConfigHolderFactory.INSTANCE);
        registrar.register(new LocalStorageModule(), new ConditionsModule(), new ContentModule(), new BootstrapModule(),
                new app.feature.FeatureModule(), new app.service.ServiceModule(), new navigation.NavigationModule(), new ToolsModule(),
                new app.remotestate.RemoteStateModule(), new app.permission.notification.NotificationPermissionModule(),
                new app.notification2.NotificationModule(),
                new app.secrets.SecretsModule());
        registrar.bind(Reflection.getOrCreateKotlinClass(RequestSigner.class), BindingType.PROVIDER, Unit.INSTANCE, (Function2) new ProjectTagBinding(ProjectTagStoreFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(ZoneProvider.class), BindingType.PROVIDER, Unit.INSTANCE, (Function2) new RecipeBinding(RecipeFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(CoreRecipe.class), BindingType.PROVIDER, "recipe", (Function2) new RecipeConfigBinding(RecipeConfigFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(ContextCoreRecipe.class), BindingType.PROVIDER, "recipeOverride", (Function2) new RecipeOverrideBinding(RecipeOverrideFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(CoroutineScope.class), BindingType.SINGLETON, "singleThreadScope", (Function2) SingleThreadScopeFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(RecipeSource.class), BindingType.PROVIDER, Unit.INSTANCE, (Function2) new ContentSyncBinding(ContentSyncFactory.INSTANCE));
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
        ((LocalStorageUrlSubstitutor) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class),
                Unit.INSTANCE, new ArgumentsHolder(new Object[0])))).localStorageFactory.initialize();
    }
}
