package com.allevan.event.scheduleItem.ui.schedule

import com.allevan.event.scheduleItem.data.MyScheduleIcons
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

/**
 * Fields without a default (showMySchedule, emptyScheduleImage, onScheduleItemTap, defaultUI,
 * analytics) must be in the payload or decoding throws; the others fall back to their defaults
 * when missing.
 */
@Serializable
data class ScheduleData(
    val title: String? = null,
    val showMySchedule: Boolean,
    val displayImages: Boolean = true,
    val myScheduleEditing: MyScheduleIcons? = null,
    val emptyScheduleImage: String,
    val onScheduleItemTap: String,
    val defaultUI: String,
    val filtering: FilteringInfo? = null,
    val reminders: Reminders? = null,
    val search: Search? = null,
    val timeline: Timeline? = null,
    val collections: List<WidgetCollectionCellData>? = null,
    val analytics: Analytics,
) : EncodedLayoutData<ScheduleData> {

    // Serializer used by the layout data encoding helpers.
    override fun layoutSerializer(): KSerializer<ScheduleData> = Companion.serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    )

    @Serializable
    data class Reminders(
        val onTap: String,
    )

    /**
     * The payload key stays "onTap" whatever this property is called.
     */
    @Serializable
    data class Search(
        @SerialName("onTap")
        val onTapRouteLink: String,
    )

    /**
     * defaultDuration and preferredTimeToWidthRatio become 45 and 90 when omitted; the other
     * fields are required.
     */
    @Serializable
    data class Timeline(
        val displayToggle: Boolean,
        val defaultDuration: Int = 45,
        val preferredTimeToWidthRatio: Int = 90,
        val buttonIcon: String,
        val emptyStateImage: String,
    )
}
