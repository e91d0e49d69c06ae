/*
 * Serializable layout payload pairing a media name and the analytics type reused from
 * FullScreenMediaData with a RedirectionHash.
 */
package com.allevan.lorroren.fullscreenmedia

import com.allevan.lorroren.navigation.layout.RedirectionHash
import layoutdata.EncodedLayoutData

@kotlinx.serialization.Serializable
data class FullScreenMediaLayoutData(
    val mediaName: String,
    val analytics: FullScreenMediaData.Analytics,
    val redirectionHash: RedirectionHash
) : EncodedLayoutData<FullScreenMediaLayoutData> {

    /**
     * Supplies the generated serializer matching this class.
     */
    override fun serializer(): kotlinx.serialization.KSerializer<FullScreenMediaLayoutData> =
        Companion.serializer()
}
