/*
 * Serializable holder for an attendee's optional, mutable postal code, null by default.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

@Serializable
internal data class Attendee (
    var postalCode: String? = null,
)
