/*
 * Gives the activity detail code the names it uses for types and properties defined elsewhere,
 * with no logic of its own.
 */
package app.activity.detail

import com.allevan.event.scheduleItem.ScheduleItem
import schedule.timed.TimedScheduleItem
import schedule.timeslot.TimeSlot
import java.time.ZonedDateTime

/** My Schedule, under the name the activity detail's view model takes it by. */
typealias AudioPlayerDispatchersProvider = myschedule.MyScheduleManager

/** A timed schedule item as its item and its time slot, as the activity detail takes it apart. */
operator fun TimedScheduleItem.component1(): ScheduleItem = scheduleItem

/**
 * Together with component1, lets code write val (item, slot) = timedItem.
 */
operator fun TimedScheduleItem.component2(): TimeSlot = timeSlot

/** A time slot's start and a schedule item's id, under the names the activity detail reads. */
val TimeSlot.start: ZonedDateTime? get() = startDate

/**
 * A plain rename of id, read at each access.
 */
val ScheduleItem.itemId: Long get() = id
