/*
 * The decoded config of the location recipe. A config without a regions field decodes to an empty
 * list; each region is a circle with an Int id, a latitude/longitude centre and a Float radius.
 */
package com.allevan.core.location.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layout.EncodedLayoutData

/** The location recipe (`Core.Location`): the regions whose geofences are registered. */
@Serializable
public data class LocationConfiguration(
    val regions: List<Region> = emptyList(),
) : EncodedLayoutData<LocationConfiguration> {
    /**
     * The three overrides set the serializer to the generated one and explicitly pick
     * EncodedLayoutData's default toJsonString and json.
     */
    override fun serializer(): KSerializer<LocationConfiguration> = Companion.serializer()
    override fun toJsonString(): String = super<EncodedLayoutData>.toJsonString()
    override fun json(): Json = super<EncodedLayoutData>.json()
}

/** A circular region: its id (the geofence's request id and the region condition's `region`), centre and radius in metres. */
@Serializable
public data class Region(
    val id: Int,
    val location: Location,
    val radius: Float,
) {
    @Serializable
    public data class Location(val latitude: Double, val longitude: Double)
}
