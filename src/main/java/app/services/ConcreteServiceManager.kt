/*
 * Tracks which registered services are enabled and switches them on or off as configurations
 * arrive. Construction launches an initializer in the given scope; it deactivates every
 * registration, then feeds each configuration from the holder into applyConfiguration. The shared
 * mutex keeps those steps from overlapping.
 */
package app.services

import com.allevan.core.services.manager.ServicesConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConcreteServiceManager
internal constructor(
    registrations: List<@JvmSuppressWildcards ServiceRegistration>,
    provider: @JvmSuppressWildcards ServicesConfigurationHolder,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : ServiceManager {

    /** The form Java callers use: [mask] bit 4 leaves the scope at its default. */
    internal constructor(registrations: List<ServiceRegistration>, provider: ServicesConfigurationHolder, scope: CoroutineScope?, mask: Int) :
        this(registrations, provider, if (mask and 4 != 0 || scope == null) CoroutineScope(Dispatchers.Default) else scope)

    internal val mutex = Mutex()
    // associateBy keeps the last registration when two share an aspect.
    private val services: Map<ServiceAspect, ServiceRegistration> = registrations.associateBy { it.aspect }
    // Aspects active under the last applied configuration, used to tell newly enabled services
    // from ones already tracked.
    private var configuration = emptyMap<ServiceAspect, ServiceRegistration>()

    init {
        scope.launch {
            ServicesInitializer(this@ConcreteServiceManager, provider, registrations).initialize()
        }
    }

    internal suspend fun applyConfiguration(newConfiguration: ServicesConfiguration) {
        mutex.withLock {
            val newActiveServices = hashMapOf<ServiceAspect, ServiceRegistration>()
            // Keys are wrapped as ServiceAspect so they compare against the registrations'
            // aspects.
            val enabled = newConfiguration.enabledAndroidServices.mapKeys { ServiceAspect(it.key) }
            services.forEach { (aspect, serviceRegistration) ->
                if (enabled.contains(aspect)) {
                    newActiveServices[aspect] = serviceRegistration

                    // If the service was not tracked from before,
                    // start it based on its startAtLaunch flag.
                    if (!configuration.containsKey(aspect)) {
                        val startAtLaunch = enabled[aspect]?.startAtLaunch ?: false
                        serviceRegistration.setActive(startAtLaunch)
                    }
                } else {
                    // Disabled services are deactivated on every apply, even if already inactive.
                    serviceRegistration.setActive(false)
                }
            }

            // Replaced wholesale, so a service that is disabled and later re-enabled counts as new
            // and gets its startAtLaunch state again.
            configuration = newActiveServices
        }
    }
}
