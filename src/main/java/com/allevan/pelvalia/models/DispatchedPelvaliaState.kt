/*
 * Serializable snapshot of registration status, string answers, attendee details and access card
 * strings. Every field has a default, so decoding accepts input with any of these keys missing.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.SerializableData

@Serializable
internal data class DispatchedPelvaliaState (
    val registration: Registration = Registration(false),
    val answers: Map<String, String> = mapOf(),
    val attendee: Attendee = Attendee(null),
    @SerialName("virtual_access_cards")
    val virtualAccessCards: List<String> = listOf(),
): SerializableData<DispatchedPelvaliaState> {
    /**
     * Returns the plugin-generated serializer for this class.
     */
    override fun dataSerializer(): KSerializer<DispatchedPelvaliaState> = serializer()
}
