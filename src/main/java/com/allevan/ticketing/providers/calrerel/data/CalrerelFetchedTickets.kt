/*
 * Serializable wrapper for a fetched ticket list, which exposes its own serializer through
 * SerializableData.
 */
package com.allevan.ticketing.providers.calrerel.data

import dataformat.SerializableData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CalrerelFetchedTickets(
    val tickets: List<Ticket>,
) : SerializableData<CalrerelFetchedTickets> {

    override fun typeSerializer(): KSerializer<CalrerelFetchedTickets> = Companion.serializer()

    /**
     * The generated wrapper serializer handles each ticket as an element of the enclosing list;
     * this class does not implement SerializableData itself.
     */
    @Serializable
    data class Ticket(
        val name: String,
        val id: String,
        val void: Boolean,
    ) {
        /** A void ticket is no longer valid. */
        val isVoid: Boolean get() = void
    }
}
