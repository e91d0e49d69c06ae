/*
 * While the fragment is at least STARTED, this combines the schedule items and favourite IDs
 * through DatePickerDataLambda into a list of dates. Each new list is handled on the main thread:
 * it toggles the empty-state visibility, resolves which date to select, pushes the dates and
 * selection to the picker and writes the selection back to the view model. collectLatest cancels
 * unfinished handling when a newer list arrives, so only the latest dates reach the UI.
 */
package schedule4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.schedule2.DatePickerDataLambda
import app.util.ServiceLocator
import app.util.logError
import dates.isSameDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime
import schedule.timed.TimedScheduleItem

suspend fun ScheduleListFragment.collectDateData() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.run {
            // combine re-runs the transform whenever either source emits; the cast fits
            // DatePickerDataLambda to combine's two-argument suspend transform.
            combine(getScheduleItems(), favouritesStore.observeIds(), DatePickerDataLambda(viewModel, null) as suspend (List<TimedScheduleItem>, Set<Long>) -> List<ZonedDateTime>)
                    .catch {
                        // After catch logs an upstream failure the flow completes, so no further
                        // dates arrive until repeatOnLifecycle restarts collection on the next
                        // STARTED.
                        logError(ServiceLocator.dateTimeSettings().getPreferences(), "Error collecting schedule date data", throwable = it)
                    }
                    .collectLatest { dates ->
                        withContext(Dispatchers.Main) {
                            // With an empty list only visibility changes; the picker and the
                            // stored selection keep their previous values.
                            updateVisibility(hasScheduleDates = dates.isNotEmpty())
                            if (dates.isNotEmpty()) {
                                val sortedDates = dates.sorted()
                                val selectedDate = selectedDate.value
                                // Keep the selected date if available, otherwise take the nearest available one
                                val resolvedDate = when {
                                    selectedDate == null -> null
                                    selectedDate in sortedDates -> selectedDate
                                    else -> {
                                        // Example: dates 1st, 5th and 10th with the 7th selected
                                        // gives indexAfter 2, so before is the 5th and after is
                                        // the 10th; a selection earlier than every date gives
                                        // indexAfter 0, so before is null and the first date is
                                        // used.
                                        val indexAfter = sortedDates.indexOfFirst { it.isAfter(selectedDate) }
                                        val before = sortedDates.getOrNull(indexAfter - 1)
                                        val after = sortedDates.getOrNull(indexAfter)
                                        when {
                                            before == null -> after
                                            after == null -> before
                                            // Distance is measured in whole calendar days,
                                            // ignoring time of day. Because the comparison is
                                            // strict, a tie picks the earlier date, so the 5th
                                            // wins for a 7th between the 5th and the 9th.
                                            selectedDate.toLocalDate().toEpochDay() - before.toLocalDate().toEpochDay() > after.toLocalDate().toEpochDay() - selectedDate.toLocalDate().toEpochDay() -> after
                                            else -> before
                                        }
                                    }
                                } ?: run {
                                    // Today, else the next upcoming date, else the last date
                                    val now = ZonedDateTime.now()
                                    // The match for today uses isSameDay against the current time,
                                    // and the next upcoming date is the earliest sorted one after
                                    // now.
                                    dates.firstOrNull { now isSameDay it }
                                        ?: dates.sorted().firstOrNull { it.isAfter(now) }
                                        ?: dates.lastOrNull()
                                        ?: now
                                }

                                binding.scheduleListDatePicker.setDates(dates, resolvedDate)
                                // Writing the resolved date back means the next emission starts
                                // from it, so the selection carries over when the date list
                                // changes.
                                this@collectDateData.viewModel.selectedDate.value = resolvedDate
                            }
                        }
                    }
        }
    }
}
