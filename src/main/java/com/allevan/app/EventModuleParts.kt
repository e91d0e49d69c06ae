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
import activitydetail.ActivityDetailFeature
import app.activity.detail.ActivityDetailViewModel
import androidx.lifecycle.ViewModel
import app.schedule.ScheduleItemRepository
import app.ui.bind.ViewModelFactory
import app.util.FeatureUtils
import resolver.WidgetCollectionResolver
import resolver.WidgetResolver
import scheduledetail.ScheduleItemDetailFeature
import scheduledetail2.ScheduleItemDetailViewModel
import app.conditions.Condition
import app.localstorage.LocalStorageUrlSubstitutor
import app.remotestate.RemoteStateListener
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import myschedule.MyScheduleManager
import notifications.NotificationsViewModel
import app.reminders.ScheduleRemindersFeature
import app.reminders2.FeatureInfoPresenter
import permissions.NotificationPermissionService
import schedule.ScheduleRepository
import schedule.ScheduleRepositoryImpl

/**
 * The bindings of app.eventmodule.EventModule that build, with its lifetimes and tags: the event
 * database, its repositories and the event recipe. It stands in the start's list for EventModule
 * until the event features that module also binds build; then EventModule takes its place.
 */
internal class EventModuleParts : Assembly {
    override fun checkResolver(resolver: BindingResolver) {
        resolver.get(reminders.ScheduleRemindersService::class).onReminderDismissed()
    }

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
        // My Schedule: the ids the user added, in the project's local storage (job 7).
        registrar.bind(MyScheduleManager::class, BindingType.PROVIDER, Unit) { r, _ ->
            ScheduleRepositoryImpl(r.get(RemoteStateListener::class), injection.BindingFactory(LocalStorageUrlSubstitutor::class, r, Unit))
        }
        registrar.bind(ScheduleRepository::class, BindingType.PROVIDER, Unit) { r, _ -> r.get(MyScheduleManager::class) }
        registrar.bind(Condition::class, BindingType.PROVIDER, IsInMyScheduleCondition.INFO_KEY) { r, _ ->
            IsInMyScheduleCondition(r.get(ScheduleRepository::class))
        }
        registrar.bind(reminders.ScheduleRemindersService::class, BindingType.SINGLETON, Unit) { r, _ ->
            app.reminders.ConcreteScheduleRemindersService(
                androidx.work.WorkManager.getInstance(r.get(Context::class)),
                CoroutineScope(Dispatchers.Default),
                r.get(app.content.manager.ContentManager::class) as app.content.manager.ContentSource,
                r.get(app.timezone.ZoneProvider::class),
                r.get(Localizer::class),
                r.get(EventConfigurationHolder::class),
                r.get(TimedScheduleItemRepository::class),
                injection.BindingFactory(LocalStorageUrlSubstitutor::class, r, Unit),
                r.get(app.settings.SettingsRepository::class),
                r.get(MyScheduleManager::class),
            )
        }
        // The reminder settings sheet (job 5): the feature, its view model, and the notification permission under the name it is resolved by.
        FeatureUtils.provideFeature(registrar, ScheduleRemindersFeature.SCHEDULE_REMINDERS_KEY) { _: BindingResolver, _: ArgumentsHolder -> ScheduleRemindersFeature() }
        registrar.bind(ViewModel::class, BindingType.PROVIDER, NotificationsViewModel::class.java) { r, _ ->
            NotificationsViewModel(
                r.get(EventConfigurationHolder::class), r.get(localstorage.LocalStorage::class), r.get(reminders.ScheduleRemindersService::class),
                r.get(app.runtime.AppRuntime::class), r.get(NotificationPermissionService::class),
            )
        }
        registrar.bind(FeatureInfoPresenter::class, BindingType.PROVIDER, Unit) { r, _ ->
            FeatureInfoPresenter(r.get(app.navigation.Navigator::class), r.get(DeepLinkResolver::class),
                app.container.BindingFactory(LocalStorageUrlSubstitutor::class, r, Unit))
        }
        registrar.bind(NotificationPermissionService::class, BindingType.PROVIDER, Unit) { r, _ ->
            r.get(app.settings.SettingsRepository::class) as NotificationPermissionService
        }
        registrar.bind(ViewModelFactory::class, BindingType.PROVIDER, Unit) { _, _ -> ViewModelFactory() }
        registrar.bind(common.ViewModelFactory::class, BindingType.PROVIDER, Unit) { _, _ -> common.ViewModelFactory() }
        // The activity detail (job 2).
        FeatureUtils.provideFeature(registrar, ActivityDetailFeature.activityDetailKey) { _: BindingResolver, _: ArgumentsHolder -> ActivityDetailFeature() }
        registrar.bind(ViewModel::class, BindingType.PROVIDER, ActivityDetailViewModel::class.java) { r, _ ->
            ActivityDetailViewModel(
                r.get(ActivityRepository::class), r.get(TimedScheduleItemRepository::class), r.get(StageRepository::class),
                r.get(Localizer::class), r.get(MyScheduleManager::class), r.get(WidgetCollectionResolver::class), r.get(WidgetResolver::class),
            )
        }
        // The schedule item detail (job 4).
        FeatureUtils.provideFeature(registrar, ScheduleItemDetailFeature.FEATURE_KEY) { _: BindingResolver, _: ArgumentsHolder -> ScheduleItemDetailFeature() }
        registrar.bind(ViewModel::class, BindingType.PROVIDER, ScheduleItemDetailViewModel::class.java) { r, _ ->
            ScheduleItemDetailViewModel(
                r.get(ScheduleItemRepository::class), r.get(DetailRepository::class), r.get(StageRepository::class),
                r.get(ScheduleRepository::class), r.get(WidgetCollectionResolver::class), r.get(WidgetResolver::class),
            )
        }
    }

    private fun <T : Any> BindingResolver.get(type: KClass<T>, tag: Any = Unit): T =
        DependencyResolver.unwrap(resolve(type, tag, ArgumentsHolder()))
}
