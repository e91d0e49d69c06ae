/*
 * Decodes the activities list's params. Only onActivityTap and analytics are required, so params
 * without them fail to decode; every other field defaults to null or false.
 */
package com.allevan.event.activity.ui.activitylist

import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

/**
 * The activities list's params: its title (a localization key), the link a tap on an activity
 * follows (with its `activityId`), the filtering, the search button, whether the cards show
 * images, and the widget collections placed between the cards, each at its index.
 */
@Serializable
data class ActivitiesListData(
    @JvmField val title: String? = null,
    @JvmField val onActivityTap: String,
    @JvmField val filtering: FilteringInfo? = null,
    @JvmField val search: Search? = null,
    @JvmField val displayImages: Boolean = false,
    @JvmField val collections: List<WidgetCollectionCellData>? = null,
    @JvmField val analytics: Analytics,
) : EncodedLayoutData<ActivitiesListData> {

    /**
     * Hands the interface the serializer generated for this class.
     */
    override fun dataSerializer(): KSerializer<ActivitiesListData> = Companion.serializer()

    @Serializable
    data class Search(@JvmField val onTapRouteLink: String)

    /**
     * name simply returns screenName, so both read the same value.
     */
    @Serializable
    data class Analytics(@JvmField val screenName: String) {
        /** The screen name, as the list reads it. */
        val name: String get() = screenName
    }
}
