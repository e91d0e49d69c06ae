/*
 * Carries everything the location list screen is built from as one serializable value, which
 * serializer() lets generic code encode and decode. The three getters hold no state of their own:
 * each one reads a constructor property under a second name. Having no backing fields,
 * defaultFilteringInfo, locations and locationDetailFeature are left out of the encoded JSON, so
 * only the constructor properties are written and read back.
 */
package com.allevan.maps.locationlist

import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serialization.JsonSerializable

/**
 * What the locations list screen is laid out from (LocationListFeature.createFragment): the params
 * of LocationListData with the widget cells made layout data and the screen's redirection hash.
 */
@Serializable
data class LocationListLayoutData(
    @JvmField val analytics: LocationListData.Analytics,
    @JvmField val filtering: FilteringInfo?,
    @JvmField val title: String?,
    @JvmField val displayImages: Boolean,
    @JvmField val search: Search?,
    @JvmField val onLocationTap: String,
    @JvmField val collections: List<WidgetCollectionCellLayoutData>?,
    @JvmField val redirectionHash: RedirectionHash,
) : JsonSerializable<LocationListLayoutData> {
    /**
     * Hands JsonSerializable the generated serializer of this class, so callers can encode the
     * value without knowing its concrete type.
     */
    override fun serializer(): KSerializer<LocationListLayoutData> = Companion.serializer()

    /** The filtering the screen starts with, unless a saved one is restored. */
    val defaultFilteringInfo: FilteringInfo? get() = filtering

    /** Whether the rows show the locations' images. */
    val locations: Boolean get() = displayImages

    /** The link a tapped location follows. */
    val locationDetailFeature: String get() = onLocationTap

    /** The search button's link. */
    @Serializable
    data class Search(@JvmField val destination: String)
}
