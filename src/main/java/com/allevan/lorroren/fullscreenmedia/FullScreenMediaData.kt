/*
 * Serializable layout payload of a media name and its analytics; the internal constructor limits
 * creation to this module.
 */
package com.allevan.lorroren.fullscreenmedia

import layoutdata.EncodedLayoutData

@kotlinx.serialization.Serializable
data class FullScreenMediaData internal constructor(
    @JvmField val name: String,
    @JvmField val analytics: Analytics
) : EncodedLayoutData<FullScreenMediaData> {

    @kotlinx.serialization.Serializable
    data class Analytics(
        val screenName: String
    ) {
        /** The screen name, as the screen view is tracked under it. */
        val salesforceId: String get() = screenName
    }

    /**
     * Hands EncodedLayoutData the plugin-generated serializer for this exact class.
     */
    override fun serializer(): kotlinx.serialization.KSerializer<FullScreenMediaData> =
        Companion.serializer()
}
