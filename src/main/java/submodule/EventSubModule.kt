package submodule

import app.container.BindingType
import app.dependency.ArgumentsHolder
import app.di2.Assembly
import app.event2.EventDatabaseProvider
import app.registry.Registrar
import app.resolver.BindingResolver
import app.schedule.DatabaseScheduleItemRepository
import app.schedule.ScheduleItemRepository
import app.util.DependencyResolver
import kotlinx.coroutines.Dispatchers

/** What the event module binds besides its own bindings: the schedule items by id, over the event database. */
class EventSubModule : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        registrar.bind(ScheduleItemRepository::class, BindingType.PROVIDER, Unit) { resolver, _ ->
            DatabaseScheduleItemRepository(
                DependencyResolver.unwrap(resolver.resolve(EventDatabaseProvider::class, Unit, ArgumentsHolder())),
                Dispatchers.Default
            )
        }
    }
}
