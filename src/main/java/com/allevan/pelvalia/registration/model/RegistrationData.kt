/*
 * Decodes the registration form's contact payload. The contact object itself is required, while
 * every contact field defaults to null.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.Serializable

/** What the registration form hands the app through its JS bridge once the attendee is registered. */
@Serializable
data class RegistrationData(@JvmField val contact: Contact) {
    @Serializable
    data class Contact(
        @JvmField val firstName: String? = null,
        @JvmField val lastName: String? = null,
        @JvmField val email: String? = null,
        @JvmField val title: String? = null,
        @JvmField val attendee: PTData.Attendee? = null,
    )
}
