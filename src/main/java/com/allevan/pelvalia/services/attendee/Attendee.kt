package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

/**
 * Only email lacks a default, so decoding fails without it.
 */
@Serializable
internal data class Attendee(
    val postalCode: String? = null,
    val customAnswers: List<String?> = emptyList(),
    val virtualAccessCards: List<VirtualAccessCard> = emptyList(),
    val email: String,
)
