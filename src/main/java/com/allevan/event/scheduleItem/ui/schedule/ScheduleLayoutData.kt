/*
 * Holds everything a schedule screen reads once ScheduleFeature has built it. layoutSerializer
 * hands over the generated serializer, so the whole layout is encoded and decoded as one value.
 * Reminders, Timeline and Analytics are nested types of ScheduleData, so their encoded form
 * follows that class.
 */
package com.allevan.event.scheduleItem.ui.schedule

import com.allevan.event.scheduleItem.data.MyScheduleIcons
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * The schedule's layout, as ScheduleFeature builds it from its params ([ScheduleData]): the
 * toolbar title, whether My Schedule shows (and its icons), the empty state's image, the link a
 * session's tap follows, the filtering, the reminders bell's link, the default view ("list" or
 * "timeline") and the timeline, the search button, widget sections and the analytics screen.
 */
@Serializable
data class ScheduleLayoutData(
    val title: String?,
    val showMySchedule: Boolean,
    val displayImages: Boolean,
    val myScheduleEditing: MyScheduleIcons?,
    val emptyScheduleImage: String,
    val onScheduleItemTap: String,
    val filtering: FilteringInfo?,
    val reminders: ScheduleData.Reminders?,
    val defaultUI: String,
    val timeline: ScheduleData.Timeline?,
    val search: Search?,
    val collections: List<WidgetCollectionCellLayoutData>?,
    val analytics: ScheduleData.Analytics,
    val redirectionHash: RedirectionHash,
) : EncodedLayoutData<ScheduleLayoutData> {

    override fun layoutSerializer() = Companion.serializer()

    /** The search button: the route link its tap follows. */
    @Serializable
    data class Search(@JvmField val onTapRouteLink: String) {
        // A declared companion, to which the serialization plugin adds serializer().
        companion object
    }
}
