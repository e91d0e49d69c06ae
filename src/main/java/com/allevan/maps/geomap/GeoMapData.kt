/*
 * Describes the geo map's parameters as a kotlinx.serialization class. Only mapData and analytics
 * lack defaults. The filtering key maps to filteringInfo, showCurrentLocation maps to enabled, and
 * a search's onTap maps to placeholder. When the showCurrentLocation key is absent, the
 * current-location button shows.
 */
package com.allevan.maps.geomap

import com.allevan.lorroren.color.Color
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.maps.geomap.data.MapData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * The params of the geo map (Maps.GeoMap): its map content, an optional filtering of the pins, title
 * and colour, whether the current location button shows, the search link and the analytics.
 */
@Serializable
data class GeoMapData(
    @JvmField val mapData: MapData,
    @JvmField @SerialName("filtering") val filteringInfo: FilteringInfo? = null,
    @JvmField val title: String? = null,
    @JvmField val color: Color? = null,
    @JvmField @SerialName("showCurrentLocation") val enabled: Boolean = true,
    @JvmField val search: Search? = null,
    @JvmField val analytics: Analytics,
) : JsonSerializable<GeoMapData> {
    /**
     * Returns the generated serializer, so JsonSerializable callers can encode and decode this
     * type.
     */
    override fun serializer(): KSerializer<GeoMapData> = Companion.serializer()

    /** The link the search button follows. */
    @Serializable
    data class Search(@JvmField @SerialName("onTap") val placeholder: String)

    /**
     * Holds the screen name the map is tracked under; GeoMapLayoutData reuses this type.
     */
    @Serializable
    data class Analytics(@JvmField val screenName: String)
}
