/*
 * Passes the four arguments straight to ScheduleItemViewDataFactory.create, which accepts a null
 * slot but always gets a slot here because timeSlot is non-null.
 */
package schedule.factory

import app.stage.Stage
import com.allevan.event.scheduleItem.ScheduleItem
import schedule.timeslot.TimeSlot
import schedule2.ScheduleItemViewData
import schedule2.ScheduleItemViewDataFactory

/** schedule2.ScheduleItemViewDataFactory under the name and parameter names the activity detail builds its rows with. */
object ScheduleItemFactory {
    fun createItem(timedScheduleItem: ScheduleItem, timeSlot: TimeSlot, stage: Stage?, isFavorite: Boolean): ScheduleItemViewData =
        ScheduleItemViewDataFactory.create(timedScheduleItem, timeSlot, stage, isFavorite)
}
