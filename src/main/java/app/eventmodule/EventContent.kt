/*
 * Models data.json as FileStorage decodes it: four lists that default to empty, so a file missing
 * any key still decodes with no rows of that kind. In a time slot only startDate and endDate may
 * be absent, and they are then null.
 */
package app.eventmodule

import com.allevan.event.activity.content.ContentActivity
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.content.ContentStage
import kotlinx.serialization.Serializable

/** The event recipe's data file (data.json): the rows of the event database. */
@Serializable
data class EventContent(
    val activities: List<ContentActivity> = emptyList(),
    val stages: List<ContentStage> = emptyList(),
    val scheduleItems: List<ScheduleItem> = emptyList(),
    val timeSlots: List<ContentTimeSlot> = emptyList()
) {
    /** One time of a schedule item; the dates are written as yyyy-MM-dd'T'HH:mm:ssXXX. */
    @Serializable
    data class ContentTimeSlot(
        val id: Long,
        val scheduleItemId: Long,
        val dayOfEvent: String,
        val startDate: String? = null,
        val endDate: String? = null
    )

    companion object {
        /**
         * FileStorage and BaseEventCache both look the file up by this name.
         */
        const val FILE_NAME = "data.json"
    }
}
