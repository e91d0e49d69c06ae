/*
 * Holds the serializable data for an activity detail layout: the activity id, optional
 * schedule-editing icons and tap value, a stage icon string and nested analytics.
 */
package com.allevan.event.activity.ui.activitydetail

import com.allevan.event.scheduleItem.data.MyScheduleIcons
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

@Serializable
data class ActivityDetailData(
    @JvmField val activityId: Long,
    @JvmField val myScheduleEditing: MyScheduleIcons? = null,
    @JvmField val stageDetailIcon: String,
    @JvmField val onScheduleItemTap: String? = null,
    @JvmField val analytics: Analytics,
) : EncodedLayoutData<ActivityDetailData> {

    /**
     * Returns the plugin-generated serializer for this type, so layout encoding round-trips it;
     * fields defaulted to null may be absent when decoding.
     */
    override fun dataSerializer(): KSerializer<ActivityDetailData> = Companion.serializer()

    @Serializable
    data class Analytics(
        val screenName: String,
    ) {
        /** The screen name, as the detail screens read it. */
        val name: String get() = screenName
    }
}
