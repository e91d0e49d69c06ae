/*
 * Serializable schedule entry whose stage, subtitle and description may be null; tags default to
 * empty, photos are required.
 */
package com.allevan.event.scheduleItem

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
data class ScheduleItem(
    val id: Long,
    val activityId: Long,
    val stageId: Long? = null,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    val photos: List<String>,
    val tags: List<String> = emptyList()
) : EncodedLayoutData<ScheduleItem> {

    /**
     * Hands EncodedLayoutData the plugin-generated serializer for encoding.
     */
    override fun kSerializer(): KSerializer<ScheduleItem> = serializer()
}
