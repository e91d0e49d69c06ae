/*
 * Describes schedule screen settings read from encoded layout data through kotlinx.serialization.
 * ScheduleData holds the top-level options and nests optional reminders, search and timeline
 * sections, plus a required analytics section. It implements EncodedLayoutData by returning its
 * own generated serializer.
 */
package com.allevan.event.scheduleItem.ui.schedule

import com.allevan.event.scheduleItem.data.MyScheduleIcons
import com.allevan.lorroren.filtering.FilteringInfo
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionCellData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

/**
 * Properties without defaults, such as showMySchedule, defaultUI and analytics, must be present in
 * the input or decoding fails. Nullable sections decode to null when absent.
 */
@Serializable
data class ScheduleData(
    @JvmField val title: String? = null,
    @JvmField val showMySchedule: Boolean,
    @JvmField val displayImages: Boolean = true,
    @JvmField val myScheduleEditing: MyScheduleIcons? = null,
    @JvmField val emptyScheduleImage: String,
    @JvmField val onScheduleItemTap: String,
    @JvmField val defaultUI: String,
    @JvmField val filtering: FilteringInfo? = null,
    @JvmField val reminders: Reminders? = null,
    @JvmField val search: Search? = null,
    @JvmField val timeline: Timeline? = null,
    @JvmField val collections: List<WidgetCollectionCellData>? = null,
    @JvmField val analytics: Analytics,
) : EncodedLayoutData<ScheduleData> {

    // Serializer used by the layout data encoding helpers.
    override fun layoutSerializer(): KSerializer<ScheduleData> = Companion.serializer()

    @Serializable
    data class Analytics(
        @JvmField val screenName: String,
    )

    @Serializable
    data class Reminders(
        @JvmField val onTap: String,
    )

    /**
     * The encoded key is "onTap", the same key Reminders uses, while the Kotlin property is
     * onTapRouteLink.
     */
    @Serializable
    data class Search(
        @SerialName("onTap")
        @JvmField val onTapRouteLink: String,
    )

    /**
     * When omitted, defaultDuration becomes 45 and preferredTimeToWidthRatio becomes 90.
     * displayToggle, buttonIcon and emptyStateImage are still required.
     */
    @Serializable
    data class Timeline(
        @JvmField val displayToggle: Boolean,
        @JvmField val defaultDuration: Int = 45,
        @JvmField val preferredTimeToWidthRatio: Int = 90,
        @JvmField val buttonIcon: String,
        @JvmField val emptyStateImage: String,
    )
}
