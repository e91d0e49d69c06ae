package com.allevan.maps.locationlist

import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * A data model describing a listing of locations.
 */
@Serializable
public data class LocationListData(

    @JvmField val analytics: Analytics,

    /**
     * A custom title to use.
     */
    @JvmField val title: String? = null,

    /**
     * Indicate if images should be included in the list item.
     *
     * Default is true.
     */
    @JvmField val displayImages: Boolean = true,

    /** An optional filtering feature. */
    @JvmField val filtering: FilteringInfo? = null,

    /** An optional search link. */
    @JvmField val search: Search? = null,

    /** The route to trigger when tapping on a location. */
    @JvmField val onLocationTap: String,

    /** The list of collections to include. */
    @JvmField val collections: List<WidgetCollectionCellData>? = null,

) : JsonSerializable<LocationListData> {

    /**
     * Hands back the plugin-generated serializer, so code that only sees JsonSerializable can
     * encode this type.
     */
    override fun serializer(): KSerializer<LocationListData> = LocationListData.serializer()

    /**
     * Read from the JSON key "onTap" rather than the property name, so the property can be renamed
     * freely. It has no default, so a search object without it fails to decode.
     */
    @Serializable
    data class Search(

        @SerialName("onTap")
        @JvmField val onTapRouteLink: String,
    )

    /**
     * Neither analytics nor screenName has a default, so both must be present in the input or
     * decoding fails.
     */
    @Serializable
    data class Analytics(

        /** The screen name to use for analytics. */
        @JvmField val screenName: String,
    ) {
        /** The screen name, as the list screen reads it. */
        val name: String get() = screenName
    }
}
