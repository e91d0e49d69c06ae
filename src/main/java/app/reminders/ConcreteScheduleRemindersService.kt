/*
 * Turns a user's chosen reminder interval into WorkManager notification jobs. A dismissal starts a
 * long-lived collection over event content, the stored interval and item ids. Each new combination
 * cancels every job tagged "tag.scheduleReminders" and snaps the stored interval to a configured
 * one. When all its conditions hold, it then enqueues one delayed job per selected item that has
 * not started yet. onReminderTriggered only writes the interval; the flow does the rest.
 */
package app.reminders

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.content.manager.ContentSource
import app.event.EventConfigHolder
import app.localstorage.LocalStorageUrlSubstitutor
import app.panels.NavKey
import app.repository.items.ItemRepository
import app.settings.SettingsRepository
import app.timezone.ZoneProvider
import com.allevan.event.reminders.notifications.NotificationWorker
import components.RemindersComponent
import injection.BindingFactory
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import localization.Localizer
import schedule.ScheduleRepository
import strings.localize
import strings.localizedName

class ConcreteScheduleRemindersService(
    private val workManager: WorkManager,
    private val scope: CoroutineScope,
    private val eventSource: ContentSource,
    private val timeZoneProvider: ZoneProvider,
    private val resources: Localizer,
    private val configHolder: EventConfigHolder,
    private val scheduleFetcher: ItemRepository,
    private val appComponentProvider: BindingFactory<LocalStorageUrlSubstitutor>,
    private val networkStateSource: SettingsRepository,
    private val ioDispatcher: ScheduleRepository
) : ReminderListener {

    /**
     * Built on first access of remindersComponent from the projectStorage of the provided binding,
     * then reused.
     */
    private val remindersComponentLazy = lazy {
        androidx.appcompat.widget.k_2.g(appComponentProvider().projectStorage)
    }

    val remindersComponent: RemindersComponent by remindersComponentLazy

    /**
     * Stores the raw value without checking it against the configured intervals; the dismissal
     * flow corrects it later.
     */
    override fun onReminderTriggered(i: Int) {
        remindersComponent.intervalSetting().update(i)
    }

    override fun onReminderDismissed() {
        // Each call launches another collector in scope; collectLatest drops an unfinished
        // scheduling pass when a newer combination arrives.
        scope.launch {
            combine(
                eventSource.observe(),
                remindersComponent.intervalSetting().values,
                ioDispatcher.observeIds()
            ) { metadata, selection, _ ->
                Pair(metadata, selection)
            }.collectLatest { (metadata, selection) ->

                workManager.cancelAllWorkByTag("tag.scheduleReminders")

                selection?.let { selectedTime ->

                    var actualTime = selectedTime

                    // Sorted ascending, and empty when the config, its reminders or its intervals
                    // are null.
                    val selectableTimes = configHolder.eventConfig.value?.reminders?.timeIntervals?.map { it.minutes }?.sorted().orEmpty()
                    if (!selectableTimes.contains(actualTime)) {
                        // Picks the smallest configured interval not below the selection, else the
                        // largest, else -1. With intervals [5, 15, 60], a selection of 20 gives
                        // 60, 90 gives 60, and no intervals gives -1.
                        actualTime = selectableTimes.firstOrNull { it >= actualTime }
                            ?: selectableTimes.lastOrNull()
                                    ?: -1
                    }

                    remindersComponent.intervalSetting().update(actualTime)
                }

                // Skips scheduling when there is no event content, the config is not
                // NavKey.ThirdKey, or the selection is missing or negative. The earlier cancel
                // still applies, so no reminders are left queued.
                if (metadata.isNullOrEmpty() || networkStateSource.getConfig() !is NavKey.ThirdKey || selection == null || selection < 0) {
                    return@collectLatest
                }

                scheduleReminders(selection, workManager)
            }
        }
    }

    private suspend fun scheduleReminders(minutesBefore: Int, manager: WorkManager) {
        // Takes one snapshot of the selected ids and only the first emission of matching items.
        val reminderSelections = remindersComponent.itemSelection().ids().toList()
        val timeSlots = scheduleFetcher.getItemsByIds(reminderSelections).first()
        timeSlots.forEach scheduleItem@{ timeSlotState ->
            val timeNow = ZonedDateTime.now()
            // Seconds from now to the item's start. Items with no start, or a start already past,
            // are skipped.
            val timeToEvent = timeSlotState.timeSlot.start.let {
                if (it != null && !it.isBefore(timeNow)) {
                    Duration.between(
                        timeNow,
                        it.withZoneSameInstant(timeZoneProvider.getZoneId())
                    ).seconds
                } else return@scheduleItem
            }

            val name = resources.localizedName(timeSlotState.scheduleItem.name)

            // Message of the configured interval whose minutes equal minutesBefore. If there is
            // none, or localize returns nothing, no job is enqueued for the item.
            val rawText = configHolder.eventConfig.value
                ?.reminders
                ?.timeIntervals
                ?.firstOrNull { it.minutes == minutesBefore }
                ?.message
            resources.localize(rawText)?.let { template ->
                // Substitute the item name for the first "%@" placeholder.
                val index = template.indexOf("%@")
                // Only the first "%@" is replaced. For example, "%@ starts soon" with the name
                // "Keynote" becomes "Keynote starts soon", and any later placeholders stay as they
                // are.
                if (index >= 0) template.replaceRange(index, index + 2, name).toString() else template
            }?.let { text ->
                val inputData = Data.Builder()
                    .putString("key.title", text)
                    .putString("key.scheduleItemId", timeSlotState.scheduleItem.id.toString())
                    .build()

                // The delay is the time to the start minus the lead time. A start 7200 s away with
                // a 15-minute lead waits 7200 − 900 = 6300 s.
                val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                    .setInitialDelay(timeToEvent - minutesBefore.toLong() * 60, TimeUnit.SECONDS)
                    .setInputData(inputData)
                    .addTag("tag.scheduleReminders")
                    .build()

                // The shared tag lets the next pass cancel this job.
                manager.enqueue(request)
            }
        }
    }
}
