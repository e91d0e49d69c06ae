/*
 * Carries the same activity fields as ActivityDetailData, reusing its Analytics type, plus a
 * RedirectionHash, as a serializable layout payload; unlike there, the icons and tap value declare
 * no defaults.
 */
package com.allevan.event.activity.ui.activitydetail

import com.allevan.event.scheduleItem.data.MyScheduleIcons
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

@Serializable
data class ActivityDetailLayoutData(
    val activityId: Long,
    val myScheduleIcons: MyScheduleIcons?,
    val stageDetailIcon: String,
    val onScheduleItemTap: String?,
    val analytics: ActivityDetailData.Analytics,
    val redirectionHash: RedirectionHash,
) : EncodedLayoutData<ActivityDetailLayoutData> {

    /**
     * Supplies the generated serializer for this class, as EncodedLayoutData requires.
     */
    override fun dataSerializer(): KSerializer<ActivityDetailLayoutData> = Companion.serializer()
}
