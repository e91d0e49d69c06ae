/*
 * Serializable data for a schedule item's detail screen. It holds the item id, optional schedule
 * icons that default to null, a stage icon and analytics, and supplies its own serializer as an
 * EncodedLayoutData.
 */
package com.allevan.event.scheduleItem.ui.scheduledetail

import com.allevan.event.scheduleItem.data.MyScheduleIcons
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
data class ScheduleItemDetailData(
    @JvmField val scheduleItemId: Long,
    @JvmField val myScheduleEditing: MyScheduleIcons? = null,
    @JvmField val stageDetailIcon: String,
    @JvmField val analytics: Analytics,
) : EncodedLayoutData<ScheduleItemDetailData> {

    override val layoutSerializer: KSerializer<ScheduleItemDetailData>
        get() = serializer()

    /**
     * Nested so the layout data class can reuse it; name simply returns screenName.
     */
    @Serializable
    data class Analytics(val screenName: String) {
        /** The screen name, as the detail screens read it. */
        val name: String get() = screenName
    }
}
