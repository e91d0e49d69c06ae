/*
 * Keeps reminder settings in the project's reminders storage scope and hands out two views of
 * them. The interval is a single stored value, read as an Int and written as a decimal string.
 * IntervalSetting exposes it as a StateFlow with a setter. ItemSelection reads the current My
 * Schedule ids from a schedule scope built over the same project.
 */
package components

import app.localstorage.BaseScope
import app.localstorage.LorroRenModule
import app.localstorage.MyScheduleScope
import app.localstorage.ProjectScope
import app.localstorage.PropertyOwnerKey
import app.localstorage.StorageBackend
import app.localstorage.StoredValue
import app.localstorage.StoredValueDelegate
import kotlinx.coroutines.flow.StateFlow

/**
 * Local storage scope "reminders" of a project: the chosen reminder interval (minutes before a
 * session, null while none is chosen), and the My Schedule ids the reminders are for.
 */
class RemindersComponent(private val project: ProjectScope) : BaseScope("reminders", project) {

    /**
     * A stored text that is not a number, including the literal "null" written for a cleared
     * interval, reads back as null through toIntOrNull, so clearing round-trips. For example, 15
     * is stored as "15" and reads back as 15.
     */
    private val interval: StoredValue<Int?> by StoredValueDelegate<Int?>(
        null,
        { key: PropertyOwnerKey, storage: StorageBackend -> { storage.get(key)?.toIntOrNull() } },
        { key: PropertyOwnerKey, storage: StorageBackend -> { minutes: Int? -> storage.put(key, minutes?.toString() ?: "null") } },
    )

    fun intervalSetting(): IntervalSetting = IntervalSetting(interval)

    /**
     * Every call builds a new MyScheduleScope over the project.
     */
    fun itemSelection(): ItemSelection = ItemSelection(MyScheduleScope(LorroRenModule(project, 2)))

    class IntervalSetting(private val stored: StoredValue<Int?>) {
        val values: StateFlow<Int?> get() = stored.flow

        fun update(minutes: Int?) = stored.setValue(minutes)
    }

    class ItemSelection(private val schedule: MyScheduleScope) {
        /**
         * Returns only the current value, not a flow, so later changes to the schedule do not
         * reach the caller.
         */
        fun ids(): Set<Long> = schedule.scheduleIds().value
    }
}
