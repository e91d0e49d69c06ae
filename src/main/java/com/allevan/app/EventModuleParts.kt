package com.allevan.app

import activity.ActivityRepository
import activity.DatabaseScheduleRepository
import android.content.Context
import app.container.BindingType
import app.dependency.ArgumentsHolder
import app.deeplink.DeepLinkResolver
import app.di2.Assembly
import app.event.EventConfigCache
import app.event2.EventDatabaseProvider
import app.event2.RoomDatabaseHelper
import app.eventmodule.EventDataProcessor
import app.eventmodule.FileStorage
import app.registry.Registrar
import app.repository.detail.DatabaseTimeSlotRepository
import app.repository.detail.DetailRepository
import app.repository.items.DatabaseTimedScheduleItemRepository
import app.resolver.BindingResolver
import app.util.DependencyResolver
import event.stage.repository.EventStageRepository
import com.allevan.event.searchProvider.ActivitiesSearchProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import localization.Localizer
import recipe.EventConfigurationHolder
import recipe.RecipeProvider
import scheduleitems.TimedScheduleItemRepository
import search.parameterized.SearchProvider
import stage.StageRepository
import submodule.EventSubModule
import kotlin.reflect.KClass

/**
 * The bindings of app.eventmodule.EventModule that build, with its lifetimes and tags: the event
 * database, its repositories and the event recipe. It stands in the start's list for EventModule
 * until the event features that module also binds build; then EventModule takes its place.
 */
internal class EventModuleParts : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        registrar.addModule(EventSubModule())
        registrar.bind(ActivityRepository::class, BindingType.PROVIDER, Unit) { r, _ ->
            DatabaseScheduleRepository(r.get(EventDatabaseProvider::class), Dispatchers.Default)
        }
        // Keyed by the provider's key, beside the other search providers (job 15, search).
        registrar.bind(SearchProvider::class, BindingType.PROVIDER, ActivitiesSearchProvider.searchKey) { r, _ ->
            ActivitiesSearchProvider(r.get(ActivityRepository::class), r.get(Localizer::class), r.get(DeepLinkResolver::class))
        }
        registrar.bind(DetailRepository::class, BindingType.PROVIDER, Unit) { r, _ ->
            DatabaseTimeSlotRepository(r.get(EventDatabaseProvider::class), Dispatchers.Default)
        }
        registrar.bind(StageRepository::class, BindingType.PROVIDER, Unit) { r, _ ->
            EventStageRepository(r.get(EventDatabaseProvider::class), Dispatchers.Default)
        }
        registrar.bind(TimedScheduleItemRepository::class, BindingType.PROVIDER, Unit) { r, _ ->
            DatabaseTimedScheduleItemRepository(r.get(EventDatabaseProvider::class), Dispatchers.Default)
        }
        registrar.bind(EventDatabaseProvider::class, BindingType.SINGLETON, Unit) { r, _ ->
            RoomDatabaseHelper(r.get(Context::class), r.get(CoroutineScope::class, "singleThreadScope"))
        }
        registrar.bind(EventDataProcessor::class, BindingType.PROVIDER, Unit) { r, _ ->
            FileStorage(r.get(Json::class), r.get(Context::class), r.get(EventDatabaseProvider::class),
                r.get(CoroutineScope::class, "singleThreadScope"))
        }
        registrar.bind(RecipeProvider::class, BindingType.PROVIDER, "recipe") { r, _ ->
            RecipeProvider(r.get(EventDataProcessor::class), r.get(EventConfigurationHolder::class))
        }
        registrar.bind(EventConfigCache::class, BindingType.PROVIDER, "recipeOverride") { r, _ ->
            EventConfigCache(r.get(Context::class), r.get(EventDataProcessor::class) as FileStorage, r.get(EventConfigurationHolder::class))
        }
        registrar.bind(EventConfigurationHolder::class, BindingType.SINGLETON, Unit) { _, _ -> EventConfigurationHolder() }
    }

    private fun <T : Any> BindingResolver.get(type: KClass<T>, tag: Any = Unit): T =
        DependencyResolver.unwrap(resolve(type, tag, ArgumentsHolder()))
}
