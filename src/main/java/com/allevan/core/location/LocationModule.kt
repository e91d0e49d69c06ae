/*
 * Binds everything the location regions need in a single register call. This covers a
 * ConfigHolder; the recipe and its override under their own tags; a Google-backed LocationSource
 * wired to a geofence broadcast; the LocationService; the GeofenceService over the stored current
 * regions; and two keyed conditions. Every untagged dependency is fetched through the private get.
 */
package com.allevan.core.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.conditions.Condition
import app.container.BindingType
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.geofence.GoogleGeolocationProvider
import app.localstorage.LocalStorageUrlSubstitutor
import app.location.LocationRegions
import app.location.permissions2.ConcreteLocationService
import app.location.permissions2.LocationService
import app.location2.ContextLocationRecipe
import app.location2.LocationRecipe
import app.panels.PermissionGateway
import app.registry.Registrar
import app.resolver.BindingResolver
import app.util.DependencyResolver
import com.allevan.app.location.GeofenceBroadcastReceiver
import com.allevan.core.location.conditions.LocationPermissionsCondition
import com.google.android.gms.location.LocationServices
import geofence.GeofenceService
import location.LocationSource
import store.ConfigHolder
import utils.coreRemoteStateModule

/**
 * The location regions: the location recipe (`Core.Location`) and its holder, the location
 * service and source that register the regions' geofences, the geofence service that keeps the
 * current regions, the region condition (`Core.Location.Region`) that reads them, and the location
 * permission condition (`Core.Location.Permissions`).
 */
class LocationModule : Assembly {
    override fun register(registrar: Registrar) {
        registrar.bind(ConfigHolder::class, BindingType.SINGLETON, Unit) { _, _ -> ConfigHolder() }
        // The recipe and its override are bound under the tags "recipe" and "recipeOverride"
        // rather than Unit, so they are looked up by those tags.
        registrar.bind(LocationRecipe::class, BindingType.PROVIDER, "recipe") { resolver, _ -> LocationRecipe(resolver.get()) }
        registrar.bind(ContextLocationRecipe::class, BindingType.PROVIDER, "recipeOverride") { resolver, _ ->
            ContextLocationRecipe(resolver.get(), resolver.get())
        }
        registrar.bind(LocationSource::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            val context = resolver.get<Context>()
            // Geofencing fills the intent in with the event, so it must be mutable.
            val intent = Intent(context, GeofenceBroadcastReceiver::class.java).setAction(GeofenceBroadcastReceiver.ACTION_GEOFENCE_EVENT)
            GoogleGeolocationProvider(
                LocationServices.getGeofencingClient(context),
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE),
                LocationServices.getFusedLocationProviderClient(context),
            )
        }
        registrar.bind(LocationService::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            ConcreteLocationService(resolver.get<PermissionGateway>(), resolver.get(), resolver.get())
        }
        registrar.bind(GeofenceService::class, BindingType.SINGLETON, Unit) { resolver, _ ->
            GeofenceService(
                LocationRegions(resolver.get<LocalStorageUrlSubstitutor>().localStorageFactory.coreRemoteStateModule()),
                resolver.get(),
            )
        }
        // Both conditions are bound under the Condition type and told apart by their keys.
        registrar.bind(Condition::class, BindingType.PROVIDER, LocationRegionCondition.conditionKey) { resolver, _ ->
            LocationRegionCondition(resolver.get())
        }
        registrar.bind(Condition::class, BindingType.PROVIDER, LocationPermissionsCondition.key) { resolver, _ ->
            LocationPermissionsCondition(resolver.get())
        }
    }

    override fun checkResolver(resolver: BindingResolver) {}

    /**
     * Always resolves with the Unit tag and no arguments, so it cannot reach tagged bindings such
     * as the two recipe ones above.
     */
    private inline fun <reified T : Any> BindingResolver.get(): T =
        DependencyResolver.unwrap(resolve(T::class, Unit, ArgumentsHolder()))
}
