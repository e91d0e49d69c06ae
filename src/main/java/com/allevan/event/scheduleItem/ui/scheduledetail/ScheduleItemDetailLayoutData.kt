/*
 * Layout variant of ScheduleItemDetailData that adds a RedirectionHash and reuses its Analytics
 * type; myScheduleIcons has no default, so encoded input must supply it, possibly null.
 */
package com.allevan.event.scheduleItem.ui.scheduledetail

import com.allevan.event.scheduleItem.data.MyScheduleIcons
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
data class ScheduleItemDetailLayoutData(
    val scheduleItemId: Long,
    val myScheduleIcons: MyScheduleIcons?,
    val stageDetailIcon: String,
    val analytics: ScheduleItemDetailData.Analytics,
    val redirectionHash: RedirectionHash,
) : EncodedLayoutData<ScheduleItemDetailLayoutData> {

    /**
     * Inferred as this class's generated KSerializer.
     */
    override val layoutSerializer get() = serializer()
}
