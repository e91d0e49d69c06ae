/*
 * The core recipe's config as serializable data. Every field and nested field is nullable with a
 * null default, so a config missing any section still decodes, and readers must handle null.
 * ProjectRemoteStateDispatcher sends nothing until remoteState has both apiUrl and apiKey.
 */
package com.allevan.core.recipe

import com.allevan.core.content.manager.ContentConfiguration
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

/**
 * The core recipe's config: the recipes the content carries (contentConfig), where OTA updates and
 * push registrations and the remote state go, and the event's time zone.
 */
@Serializable
data class CoreConfiguration(
    @JvmField
    val contentConfig: ContentConfiguration? = null,
    @JvmField
    val ota: OTA? = null,
    @JvmField
    val notifications: Notifications? = null,
    @JvmField
    val timeZoneId: String? = null,
    @JvmField
    val remoteState: RemoteState? = null,
) : EncodedLayoutData<CoreConfiguration> {

    /**
     * OTA and Notifications each hold one optional value; an empty object {} decodes to all nulls.
     */
    @Serializable
    data class OTA(
        @JvmField
        val id: String? = null,
    )

    @Serializable
    data class Notifications(
        @JvmField
        val apiUrl: String? = null,
    )

    /** The project's remote state endpoint and the key its requests are signed with. */
    @Serializable
    data class RemoteState(
        @JvmField
        val apiUrl: String? = null,
        @JvmField
        val apiKey: String? = null,
    )
}
