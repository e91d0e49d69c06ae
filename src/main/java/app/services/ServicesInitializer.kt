/*
 * Deactivates every registration under the manager's mutex, then applies each configuration the
 * holder emits, in order.
 */
package app.services

import kotlinx.coroutines.sync.withLock

internal class ServicesInitializer(
    private val manager: ConcreteServiceManager,
    private val provider: @JvmSuppressWildcards ServicesConfigurationHolder,
    private val services: @JvmSuppressWildcards List<ServiceRegistration>,
) {

    suspend fun initialize() {
        manager.mutex.withLock {
            services
                .forEach { it.setActive(false) }
        }

        // The lock is released before this, because applyConfiguration takes the same mutex for
        // each emission.
        provider.getConfigurationState().collect {
            manager.applyConfiguration(it)
        }
    }
}
