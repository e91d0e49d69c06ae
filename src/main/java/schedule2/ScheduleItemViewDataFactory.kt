/*
 * Builds one row of view data per call. It reads the translator and the event zone from the
 * service locator on each call, so a changed zone or language applies to the next row built.
 */
package schedule2

import app.localization.localized
import app.localization.translator
import app.stage.Stage
import app.timezone.ZoneProvider
import app.util.ServiceLocator
import com.allevan.event.scheduleItem.ScheduleItem
import schedule.timeslot.TimeSlot
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The shown form of a schedule item in one of its time slots: its name and its stage's name in the
 * user's language, the day and the time ("start - end", or the start alone) in the event's zone.
 */
object ScheduleItemViewDataFactory {

    fun create(scheduleItem: ScheduleItem, scheduleConfig: TimeSlot?, stage: Stage?, shouldBeInFavourite: Boolean): ScheduleItemViewData {
        val translator = ServiceLocator.translator
        val zone = ServiceLocator.get<ZoneProvider>().zoneId
        // Moves each timestamp to the event zone while keeping its instant, e.g. 16:00 UTC is
        // shown as 18:00 in a zone two hours ahead.
        fun ZonedDateTime.inZone() = withZoneSameInstant(zone)
        // A slot without a start (or whose start doesn't parse) shows its day and no time.
        val day = (scheduleConfig?.startDate?.inZone() ?: scheduleConfig?.dayOfEvent)
            ?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)).orEmpty()
        // With no start the time is empty even if there is an end; a start of 10:00 with an end of
        // 11:30 gives "10:00 - 11:30", and a start alone gives "10:00".
        val time = scheduleConfig?.startDate?.inZone()?.format(TIME)?.let { start ->
            scheduleConfig.endDate?.let { "$start - ${it.inZone().format(TIME)}" } ?: start
        }.orEmpty()
        return ScheduleItemViewData(
            scheduleItem.id,
            translator.localized(scheduleItem.name),
            day,
            time,
            stage?.name?.let { translator.localized(it) },
            stage?.stageDetailLink,
            shouldBeInFavourite,
        )
    }

    /**
     * A fixed 24-hour pattern with two-digit hours, independent of the locale's time style.
     */
    private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
}
