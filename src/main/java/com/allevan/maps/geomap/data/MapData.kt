/*
 * Models map content read as GeoJSON with kotlinx.serialization: a list of features, each with a
 * geometry and pin properties. Coordinates stay raw JSON until points() reads them according to
 * the geometry type, and point() averages those points into the pin's position. A feature without
 * properties gets an empty Properties, and missing features give an empty map.
 */
package com.allevan.maps.geomap.data

import com.allevan.lorroren.color.Color
import com.allevan.lorroren.navigation.route.Route
import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * The map's content as GeoJSON: a collection of features, each a geometry (coordinates as
 * longitude, latitude) with the properties of its pin.
 */
@Serializable
data class MapData(@JvmField val features: List<Feature> = emptyList()) {

    /**
     * properties defaults to an all-null Properties with no tags.
     */
    @Serializable
    data class Feature(@JvmField val geometry: Geometry, @JvmField val properties: Properties = Properties())

    /**
     * Only these three GeoJSON type names decode; any other type name makes deserialization fail.
     */
    @Serializable
    enum class GeometryType {
        @SerialName("Point") POINT,
        @SerialName("LineString") LINE_STRING,
        @SerialName("Polygon") POLYGON,
    }

    @Serializable
    data class Geometry(@JvmField val type: GeometryType, @JvmField val coordinates: JsonArray) {
        /** Every vertex: a point's one position, a line's points, a polygon's rings. */
        fun points(): List<LatLng> = when (type) {
            // A point's coordinates are a single pair, so [13.4, 52.5] gives LatLng(52.5, 13.4).
            GeometryType.POINT -> listOf(position(coordinates))
            GeometryType.LINE_STRING -> coordinates.map { position(it) }
            // Rings are flattened in order, and the boundaries between rings are not kept.
            GeometryType.POLYGON -> coordinates.flatMap { ring -> ring.jsonArray.map { position(it) } }
        }

        /** Where the feature's pin stands: the point itself, else the mean of its vertices. */
        fun point(): LatLng {
            val all = points()
            // Latitude and longitude are averaged separately, so points (0, 0) and (2, 4) give (1,
            // 2). With no points, both sums are divided by zero, which gives NaN.
            return LatLng(all.sumOf { it.latitude } / all.size, all.sumOf { it.longitude } / all.size)
        }

        private fun position(element: JsonElement): LatLng {
            val pair = element.jsonArray
            // GeoJSON puts longitude first, so index 1 is the latitude. A pair with fewer than two
            // entries, or with a non-numeric entry, throws.
            return LatLng(pair[1].jsonPrimitive.double, pair[0].jsonPrimitive.double)
        }
    }

    /**
     * A pin's id, look, route and analytics, and the tags (filterValue) that the map's filter tests.
     */
    @Serializable
    data class Properties(
        @JvmField val id: String? = null,
        @JvmField val style: Style? = null,
        @JvmField val route: Route? = null,
        @JvmField val analytics: Analytics? = null,
        @JvmField @SerialName("tags") val filterValue: List<String> = emptyList(),
    )

    @Serializable
    data class Style(
        @JvmField val iconUrl: String? = null,
        @JvmField val backgroundColor: Color? = null,
        @JvmField val glyphColor: Color? = null,
    )

    @Serializable
    data class Analytics(@JvmField val name: String, @JvmField val value: String)
}
