/*
 * Loads a ticket list from the member repository using the configured API URL and publishes it to
 * the shared ticketing storage, from which getTickets reads it back. The data property must be
 * assigned before fetchTickets runs. Failures are rewrapped as ProviderException, and HTTP 401
 * maps to an unauthorized variant. Reset clears the session, credentials, cache and stored
 * tickets.
 */
package com.allevan.ticketing.providers.calrerel

import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.ProviderInfo
import dataformat.SerializableData
import datastore.ProviderContext
import app.httpclient.HttpException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import persistence.ticketingCache
import persistence.ticketingStorage
import provider.BaseProvider
import provider.ProviderException
import calrerel.member.CalrerelMemberRepository

internal class CalrerelProvider(
    private val repository: CalrerelMemberRepository,
    private val providerContext: ProviderContext,
) : BaseProvider<CalrerelProvider.Data>() {

    @Serializable
    internal data class Data(
        val apiUrl: String,
    ) : SerializableData<Data> {

        override fun typeSerializer(): KSerializer<Data> = Companion.serializer()
    }

    /**
     * Holds the configured API URL; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: Data

    override suspend fun fetchTickets(): List<Ticket> {
        try {
            val list = repository.fetchTicketList(data.apiUrl)
            // The list is stored before it is returned, so later getTickets calls see it without
            // another request.
            providerContext.container.ticketingStorage.tickets.value = list
            return list
        } catch (throwable: Throwable) {
            // Only a status-code exception with 401 becomes UnauthorizedException; any other
            // throwable, including other HTTP statuses, is wrapped in a plain ProviderException.
            if ((throwable as? HttpException.StatusCodeException)?.statusCode == 401) {
                throw ProviderException.UnauthorizedException(throwable)
            }
            throw ProviderException(throwable)
        }
    }

    override fun getTickets(): List<Ticket>? {
        return providerContext.container.ticketingStorage.tickets.value
    }

    override suspend fun reset() {
        providerContext.container.ticketingStorage.session.value = null
        providerContext.container.ticketingStorage.credentials.value = null
        providerContext.container.ticketingCache.invalidate(3, null)
        // Clears the stored tickets and their observable state
        val tickets = providerContext.container.ticketingStorage.tickets
        tickets.store.put(emptyList())
        tickets.state.value = emptyList()
    }

    companion object {
        @JvmField val KEY = ProviderInfo.Key("Ticketing.Provider.Calrerel", 1)
    }
}
