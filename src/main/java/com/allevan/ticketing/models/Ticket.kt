/*
 * Holds a ticket's titles, its nullable subtitle and secondary title, and its QR code string as a
 * kotlinx-serializable value that implements EncodedLayoutData.
 */
package com.allevan.ticketing.models

import encoding.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class Ticket(
    @JvmField val primaryTitle: String,
    @JvmField val primarySubtitle: String?,
    @JvmField val qrCode: String,
    @JvmField val secondaryTitle: String?,
) : EncodedLayoutData<Ticket> {

    override fun getSerializer(): KSerializer<Ticket> = serializer()
}
