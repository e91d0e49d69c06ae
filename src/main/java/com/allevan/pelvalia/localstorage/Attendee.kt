/*
 * Serializable holder of a mutable, nullable postal code, null by default.
 */
package com.allevan.pelvalia.localstorage

import kotlinx.serialization.Serializable

@Serializable
data class Attendee(
    @JvmField
    var postalCode: String? = null,
)
