/*
 * Declares the lookup from a feature's ProviderInfo to the TicketingProvider serving it.
 */
package ticketing

import com.allevan.ticketing.providers.ProviderInfo

/** Gives the ticketing provider that a feature's provider info names, set up with its params. */
interface TicketingProviderFactory {
    fun providerFor(providerInfo: ProviderInfo): TicketingProvider
}
