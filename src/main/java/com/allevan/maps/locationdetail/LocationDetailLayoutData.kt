/*
 * Serializable layout payload combining a location id, the Analytics type from LocationDetailData
 * and a RedirectionHash, exposing its generated serializer through SerializableData.
 */
package com.allevan.maps.locationdetail

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.SerializableData

@Serializable
data class LocationDetailLayoutData(
    val locationId: String,
    val analytics: LocationDetailData.Analytics,
    val redirectionHash: RedirectionHash,
) : SerializableData<LocationDetailLayoutData> {
    /**
     * Returns the plugin-generated serializer for this exact class.
     */
    override fun dataSerializer(): KSerializer<LocationDetailLayoutData> = Companion.serializer()
}
