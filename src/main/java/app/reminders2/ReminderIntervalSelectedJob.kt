/*
 * Handles a picked reminder value: a negative value records -1 in analytics and closes the parent
 * bottom sheet, while any other value goes to RemindersFragment.applyReminderSelection.
 */
package app.reminders2

import app.ui.fragment.BottomSheetContainerFragment

internal class ReminderIntervalSelectedJob internal constructor(
    private val index: Int,
    private val fragment: RemindersFragment,
) {
    internal suspend operator fun invoke() {
        if (index < 0) {
            with(fragment.reminderViewModel) {
                analytics.select(-1)
            }
            (fragment.parentFragment as? BottomSheetContainerFragment)?.dismiss()
        } else {
            fragment.applyReminderSelection(index)
        }
    }
}
