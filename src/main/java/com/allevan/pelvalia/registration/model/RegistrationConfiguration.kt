/*
 * Decodes the registration recipe's config. Both fields default to null, so an empty JSON object
 * decodes.
 */
package com.allevan.pelvalia.registration.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

/** The registration recipe's config: the form's url and the analytics screen name of its page. */
@Serializable
data class RegistrationConfiguration(
    @JvmField val url: String? = null,
    @JvmField val analytics: Analytics? = null,
) : EncodedLayoutData<RegistrationConfiguration> {
    /**
     * Gives EncodedLayoutData the generated serializer for this type.
     */
    override fun serializer(): KSerializer<RegistrationConfiguration> = Companion.serializer()

    /**
     * screenName has no default, so an analytics object without it fails to decode.
     */
    @Serializable
    data class Analytics(@JvmField val screenName: String)
}
