/*
 * Groups the registration platform's payload types, and an Attendee without an id key decodes with
 * a null id.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.Serializable

/** Registration platform data: the attendee whose id is the registration id. */
object PTData {
    @Serializable
    data class Attendee(@JvmField val id: String? = null)
}
