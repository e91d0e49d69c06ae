package com.allevan.app

import android.app.Application
import android.content.Context
import app.container.DependencyContainer
import app.datetime.LocaleManager
import app.di2.Assembly
import app.logging.RemoteLogger
import app.util.ServiceLocator

/**
 * The app's start: makes the dependency container and the root that ServiceLocator hands out,
 * registers the top-level assemblies and collects the content recipes they bind, before any
 * activity is made.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val container = DependencyContainer(null, 0)
        ServiceLocator.install(LocaleManager(RemoteLogger(), container, this))
        container.reloadAssemblies(assemblies(this))
    }

    companion object {
        /**
         * The top-level assemblies, in the order they register. Those that do not build yet are
         * missing from the list: the Android and core assemblies, the LorroRen registrar, and the
         * event, maps, ticketing (zip) and Pelvalia modules; until then the modules they include
         * that build stand here in their place.
         */
        fun assemblies(context: Context): List<Assembly> = listOf()
    }
}
