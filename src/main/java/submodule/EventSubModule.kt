/*
 * Registers the event screens' dependencies with a Registrar. Each bind call ties a type,
 * optionally under a tag, to a lambda that builds the object from a resolver and the call's
 * arguments. Most lambdas get their inputs through the private get helper, which resolves with the
 * Unit tag and no arguments and unwraps the result. Several bindings lean on others registered
 * here: ScheduleRepository on MyScheduleManager, and the My Schedule condition on
 * ScheduleRepository.
 */
package submodule

import activities.ArgsViewModelFactory
import androidx.lifecycle.ViewModel
import app.conditions.Condition
import app.container.BindingType
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.event2.EventDatabaseProvider
import app.localstorage.LocalStorageUrlSubstitutor
import app.registry.Registrar
import app.remotestate.RemoteStateListener
import app.repository.detail.DetailRepository
import app.resolver.BindingResolver
import app.schedule.DatabaseScheduleItemRepository
import app.schedule.ScheduleItemRepository
import app.schedule2.ScheduleListViewModel
import filtering.FilterHost
import image.download.ImageService
import localization.Localizer
import recipe.EventConfigurationHolder
import schedule4.ScheduleFeature
import scheduleitems.TimedScheduleItemRepository
import app.ui.bind.ViewModelFactory
import app.util.DependencyResolver
import app.util.FeatureUtils
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition
import kotlinx.coroutines.Dispatchers
import myschedule.MyScheduleManager
import permissions.NotificationPermissionService
import resolver.WidgetCollectionResolver
import resolver.WidgetResolver
import schedule.ScheduleRepository
import schedule.ScheduleRepositoryImpl
import scheduledetail.ScheduleItemDetailFeature
import scheduledetail2.ScheduleItemDetailViewModel
import stage.StageRepository
import kotlin.reflect.KClass

/**
 * What the event module binds besides its own bindings: the schedule items by id, over the event
 * database; My Schedule (job 7) and its condition; the schedule (job 3); the schedule item detail (job 4); the view
 * model factories the event screens resolve; the notification permission under the name the
 * reminders resolve it by.
 */
class EventSubModule : Assembly {
    /**
     * Left empty, so this module adds no checks of the resolver.
     */
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        // The event database is resolved inside the lambda, so only when the lambda runs, and is
        // passed with Dispatchers.Default to the repository.
        registrar.bind(ScheduleItemRepository::class, BindingType.PROVIDER, Unit) { resolver, _ ->
            DatabaseScheduleItemRepository(
                DependencyResolver.unwrap(resolver.resolve(EventDatabaseProvider::class, Unit, ArgumentsHolder())),
                Dispatchers.Default
            )
        }
        // My Schedule: the ids the user added, in the project's local storage.
        registrar.bind(MyScheduleManager::class, BindingType.PROVIDER, Unit) { r, _ ->
            ScheduleRepositoryImpl(r.get(RemoteStateListener::class), injection.BindingFactory(LocalStorageUrlSubstitutor::class, r, Unit))
        }
        // Returns the object built by the MyScheduleManager binding, so both types resolve to the
        // same kind of repository.
        registrar.bind(ScheduleRepository::class, BindingType.PROVIDER, Unit) { r, _ -> r.get(MyScheduleManager::class) }
        // Tagged with INFO_KEY, so a Condition lookup with that tag gets the My Schedule check,
        // built over the ScheduleRepository binding above.
        registrar.bind(Condition::class, BindingType.PROVIDER, IsInMyScheduleCondition.INFO_KEY) { r, _ ->
            IsInMyScheduleCondition(r.get(ScheduleRepository::class))
        }
        // The settings repository bound elsewhere is cast with as, so resolving this throws
        // ClassCastException unless that object also implements NotificationPermissionService.
        registrar.bind(NotificationPermissionService::class, BindingType.PROVIDER, Unit) { r, _ ->
            r.get(app.settings.SettingsRepository::class) as NotificationPermissionService
        }
        // Uses nothing from the resolver or the arguments.
        registrar.bind(common.ViewModelFactory::class, BindingType.PROVIDER, Unit) { _, _ -> common.ViewModelFactory() }
        // The activities list's view model factory, with the list's filtering.
        registrar.bind(ArgsViewModelFactory::class, BindingType.PROVIDER, Unit) { _, args -> ArgsViewModelFactory(args.values[0] as List<Any?>) }
        // The schedule: its feature and its view model, whose argument is the layout's filtering.
        FeatureUtils.provideFeature(registrar, ScheduleFeature.FEATURE_KEY) { _: BindingResolver, _: ArgumentsHolder -> ScheduleFeature() }
        // View models are bound under ViewModel with their Java class as the tag, so a lookup
        // picks this one by class. Only FilterHost is resolved with the call's own arguments,
        // which is how the layout's filtering reaches the list. All other inputs come through the
        // helper with no arguments, and the resource provider is created new.
        registrar.bind(ViewModel::class, BindingType.PROVIDER, ScheduleListViewModel::class.java) { r, arguments ->
            ScheduleListViewModel(
                r.get(TimedScheduleItemRepository::class), r.get(StageRepository::class), r.get(ScheduleRepository::class),
                r.get(Localizer::class), DependencyResolver.unwrap(r.resolve(FilterHost::class, Unit, arguments)),
                r.get(ImageService::class), r.get(EventConfigurationHolder::class), r.get(app.timezone.ZoneProvider::class),
                resolver.ResourceProviderImpl(),
            )
        }
        // The schedule item detail.
        FeatureUtils.provideFeature(registrar, ScheduleItemDetailFeature.FEATURE_KEY) { _: BindingResolver, _: ArgumentsHolder -> ScheduleItemDetailFeature() }
        // Ignores the call's arguments; all six inputs come through the helper.
        registrar.bind(ViewModel::class, BindingType.PROVIDER, ScheduleItemDetailViewModel::class.java) { r, _ ->
            ScheduleItemDetailViewModel(
                r.get(ScheduleItemRepository::class), r.get(DetailRepository::class), r.get(StageRepository::class),
                r.get(ScheduleRepository::class), r.get(WidgetCollectionResolver::class), r.get(WidgetResolver::class),
            )
        }
    }

    /**
     * The tag defaults to Unit, the tag most bindings here use; a type bound only under another
     * tag, such as the condition, needs that tag passed.
     */
    private fun <T : Any> BindingResolver.get(type: KClass<T>, tag: Any = Unit): T =
        DependencyResolver.unwrap(resolve(type, tag, ArgumentsHolder()))
}
