/*
 * Turns a provider info into a ticketing provider: the service locator supplies the instance bound
 * under the info's key, and that instance is configured with the info's params only when it is a
 * BaseProvider.
 */
package app.ticketing

import app.util.ServiceLocator
import com.allevan.ticketing.providers.ProviderInfo
import provider.BaseProvider
import ticketing.TicketingProviderFactory

/** Gives the provider bound under the provider info's key, set up with the info's params. */
class TicketingProvider : TicketingProviderFactory {
    override fun providerFor(providerInfo: ProviderInfo): ticketing.TicketingProvider {
        val provider = ServiceLocator.resolve<providers.TicketingProvider>(providerInfo.key)
        (provider as? BaseProvider<*>)?.configure(providerInfo.params)
        return provider
    }
}
