/*
 * Serializable access card with one required id, nested in Attendee's card list.
 */
package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

@Serializable
internal data class VirtualAccessCard(
    @JvmField
    val id: String,
)
