/*
 * Holds what the geo map screen is built from: the GeoMapData parts plus the feature info and
 * redirection hash, serializable as a whole. Every field except selectedFeatureId must be given.
 * With @JvmOverloads, Java callers can leave selectedFeatureId out and get null.
 */
package com.allevan.maps.geomap

import com.allevan.lorroren.color.Color
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.maps.geomap.data.MapData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/** What the geo map screen is laid out from (GeoMapFeature.createFragment). */
@Serializable
data class GeoMapLayoutData @JvmOverloads constructor(
    val mapData: MapData,
    val search: Search?,
    val title: String?,
    val color: Color?,
    val showCurrentLocationButton: Boolean,
    val filtering: FilteringInfo?,
    val featureInfo: FeatureInfo,
    val analytics: GeoMapData.Analytics,
    val redirectionHash: RedirectionHash,
    /** The feature whose pin is selected when the map opens. */
    val selectedFeatureId: String? = null,
) : JsonSerializable<GeoMapLayoutData> {
    /**
     * Returns the generated serializer, for JsonSerializable callers.
     */
    override fun serializer(): KSerializer<GeoMapLayoutData> = Companion.serializer()

    /**
     * Unlike GeoMapData.Search, the placeholder here is serialized under its own name, and route
     * only returns it.
     */
    @Serializable
    data class Search(@JvmField val placeholder: String) {
        /** The link the search button follows. */
        val route: String get() = placeholder
    }
}
