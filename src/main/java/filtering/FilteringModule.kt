/*
 * Registers a provider binding for FilterHost that builds a new FilterStateHost on each resolution
 * from the first argument.
 */
package filtering

import app.container.BindingType
import app.di2.Assembly
import app.registry.Registrar
import app.resolver.BindingResolver
import com.allevan.lorroren.filtering.FilteringInfo

/**
 * Binds the filter host that list and map screens resolve with their layout's filtering as the
 * first argument (null for none): a new host for each screen.
 */
class FilteringModule : Assembly {
    override fun checkResolver(resolver: BindingResolver) {}

    override fun register(registrar: Registrar) {
        // A missing first argument means no filtering; an argument of another type fails the cast.
        registrar.bind(FilterHost::class, BindingType.PROVIDER, Unit) { _, arguments ->
            FilterStateHost(arguments.values.getOrNull(0) as FilteringInfo?)
        }
    }
}
