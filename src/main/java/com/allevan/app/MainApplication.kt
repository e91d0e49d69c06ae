/*
 * Starts the app's dependency graph before any activity exists. onCreate makes an empty container
 * and installs a LocaleManager built on that same container as the ServiceLocator root. It then
 * loads the companion's assembly list into the container and finally asks the resolved
 * RecipeSource to collect recipes. The order matters: the root is installed before anything
 * registers, and recipes are collected only once every assembly in the list has bound its own.
 */
package com.allevan.app

import android.app.Application
import android.content.Context
import app.container.DependencyContainer
import app.datetime.LocaleManager
import app.di2.AndroidAssembly
import app.di2.Assembly
import app.logging.RemoteLogger
import app.module.CoreModule
import app.notification2.NotificationModule
import app.recipes.RecipeSource
import app.secrets.SecretsModule
import app.eventmodule.EventModule
import app.zip.module.ZipModule
import maps.MapsModule
import pelvalia.events.PelvaliaBundle
import app.util.ServiceLocator

/**
 * The app's start: makes the dependency container and the root that ServiceLocator hands out,
 * registers the top-level assemblies and collects the content recipes they bind, before any
 * activity is made.
 */
open class MainApplication : Application(), androidx.work.Configuration.Provider {

    /** WorkManager starts on demand with this configuration (the session reminders enqueue on it). */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // This one container instance is handed to the LocaleManager and then filled by
        // reloadAssemblies, so the installed root can resolve everything the assemblies register
        // below.
        val container = DependencyContainer(null, 0)
        ServiceLocator.install(LocaleManager(RemoteLogger(), container, this))
        container.reloadAssemblies(assemblies(this))
        // Runs last, so the recipe source sees the recipes bound by every assembly in the list,
        // not only those registered before it.
        ServiceLocator.get<RecipeSource>().collectRecipes()
    }

    companion object {
        /**
         * The top-level assemblies, in the order they register: the core, the push registration
         * and the secrets the features sign with; the LorroRen features (LorroRenRegistrar), the names
         * two bound services are resolved by (PermissionNames) and the content's assets source; the event module (EventModule: its database, repositories,
         * recipe and features), the ticketing module (ZipModule), the Pelvalia modules
         * (PelvaliaBundle) and the maps module (MapsModule) follow.
         */
        fun assemblies(context: Context): List<Assembly> = listOf(
            AndroidAssembly(context),
            CoreModule(),
            NotificationModule(),
            SecretsModule(),
            app.fragment.LorroRenRegistrar(),
            PermissionNames(),
            app.assets.download.AssetsSourceModule(),
            EventModule(),
            ZipModule(),
            PelvaliaBundle(),
            MapsModule(),
        )
    }
}
