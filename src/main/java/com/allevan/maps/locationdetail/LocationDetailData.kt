/*
 * Serializable payload holding a location id and an analytics screen name, exposing its generated
 * serializer through SerializableData.
 */
package com.allevan.maps.locationdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.SerializableData

@Serializable
data class LocationDetailData(
    @JvmField val locationId: String,
    @JvmField val analytics: Analytics,
) : SerializableData<LocationDetailData> {
    override fun dataSerializer(): KSerializer<LocationDetailData> = Companion.serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )
}
