/*
 * The form of the activities list that the fragment reads. Every field is required, with no
 * defaults, so whoever builds it must supply each one. It reuses the params' Analytics type for
 * screen. Its own Search is a separate type from ActivitiesListData.Search, though shaped the
 * same, so a value must be copied across rather than passed.
 */
package com.allevan.event.activity.ui.activitylist

import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

/**
 * What the activities list fragment is built from (ActivitiesListFeature makes it from the params):
 * the names are those the fragment reads: the detail route a card's tap follows, the filters, the
 * cards' images shown or not ([trackingData]), the widget collection cells and the screen.
 */
@Serializable
data class ActivitiesListLayoutData(
    val title: String?,
    val detailRoute: String,
    val filters: FilteringInfo?,
    val search: Search?,
    val trackingData: Boolean,
    val widgets: List<WidgetCollectionCellLayoutData>?,
    val screen: ActivitiesListData.Analytics,
    val redirectionHash: RedirectionHash,
) : EncodedLayoutData<ActivitiesListLayoutData> {

    /**
     * Hands the interface the serializer generated for this class.
     */
    override fun dataSerializer(): KSerializer<ActivitiesListLayoutData> = Companion.serializer()

    @Serializable
    data class Search(@JvmField val onTapRouteLink: String)
}
