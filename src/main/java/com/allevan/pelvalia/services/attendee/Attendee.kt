/*
 * Serializable attendee record; decoding requires email, while absent postal code, answers and
 * cards default to null or empty.
 */
package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

@Serializable
internal data class Attendee(
    @JvmField
    val postalCode: String? = null,
    @JvmField
    val customAnswers: List<String?> = emptyList(),
    @JvmField
    val virtualAccessCards: List<VirtualAccessCard> = emptyList(),
    @JvmField
    val email: String,
)
