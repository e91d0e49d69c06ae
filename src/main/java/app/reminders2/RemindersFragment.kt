/*
 * Shows reminder intervals as radio buttons in a bottom sheet and handles the user's pick.
 * onResume rebuilds the list and checks the button matching the stored interval, while
 * onViewCreated applies theme colors, text styles and localized texts. A click launches
 * ReminderIntervalSelectedJob, which calls back into applyReminderSelection. That method either
 * records the choice and closes the sheet, or shows a dialog leading to the notification settings.
 */
package app.reminders2

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.k_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.layout.EncodedLayoutData
import localization.Localizer
import app.navigation.Navigator
import app.navigation.redirect.RedirectionHashProvider
import app.panels.NavKey
import app.recipe.di.ColorPalette
import app.settings.SettingsRepository
import textstyle.TextStyle.TextStyleName
import app.theme.AppTheme
import app.typography.Typography
import app.ui.bind.NotificationsViewModelFactory
import app.ui.fragment.BaseLayoutFragment
import app.ui.fragment.BottomSheetContainerFragment
import app.ui.setOnSafeClickListener
import app.util.ServiceLocator
import app.util.applyTextStyle
import app.util.resolveColor
import notifications.NotificationsViewModel
import com.allevan.event.databinding.RemindersFragmentBinding
import com.allevan.event.reminders.RemindersLayoutData
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.ui.viewBinding
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class RemindersFragment(
    layoutData: RemindersLayoutData?,
) : BaseLayoutFragment<RemindersLayoutData>(layoutData),
    RedirectionHashProvider {

    /**
     * Passes null layout data, giving the framework the parameterless constructor it needs to
     * recreate the fragment.
     */
    constructor() : this(null)

    internal val reminderViewModel by viewModels<NotificationsViewModel> {
        ServiceLocator.get<NotificationsViewModelFactory>()
    }
    internal val strings by lazy { ServiceLocator.get<Localizer>() }
    private val notificationPermissionState by lazy { ServiceLocator.get<SettingsRepository>() }
    private val alertDialog by lazy { ServiceLocator.get<Navigator>() }

    override val binding by viewBinding(RemindersFragmentBinding::inflate)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    /**
     * Looks up a serializer for RemindersLayoutData and decodes the JSON with it; a
     * SerializationException is logged and rethrown, so no result is returned for that input.
     */
    override fun decodeLayoutData(encodedData: String): EncodedLayoutData<*> {
        val json = ServiceLocator.get<Json>()
        val decoded = try {
            json.decodeFromString(json.serializersModule.serializer(typeOf<RemindersLayoutData>()), encodedData)
        } catch (e: SerializationException) {
            ServiceLocator.logger.error("String decoding of ${EncodedLayoutData.Companion} went wrong: $e")
            throw e
        }
        return decoded as RemindersLayoutData
    }

    override fun onResume() {
        super.onResume()

        // onResume runs on every return to the fragment, so the old buttons are cleared first;
        // without this, each resume would append another full set.
        binding.remindersRadioGroup.removeAllViews()

        val isNotificationEnabled = reminderViewModel.isNotificationEnabled(requireContext())

        // Stored interval, else the configured default; -1 (none) when notifications are unavailable.
        val storedValue = if (isNotificationEnabled &&
            reminderViewModel.notificationPermissionState.config == NavKey.ThirdKey.INSTANCE
        ) {
            k_2.g(reminderViewModel.eventPreferences.projectStorage).intervalSetting().values.value
                ?: reminderViewModel.eventRepository.eventConfiguration.value?.reminders?.defaultIndex
                ?: -1
        } else {
            -1
        }

        // The resolved value, -1 included, is reported to analytics before the list is built.
        reminderViewModel.analytics.select(storedValue)

        // A missing configuration or reminders section gives an empty list, so no buttons are
        // added.
        val reminderIntervals = reminderViewModel.eventRepository.eventConfiguration.value?.reminders?.intervals
            .orEmpty()
            .map { timeInterval ->
                ReminderIntervalViewData(
                    timeInterval.minutes,
                    strings.localize(timeInterval.key),
                )
            }

        reminderIntervals.forEach { item ->
            val radioButton = ReminderRadioButton(requireContext(), null, 0)
            radioButton.apply {
                text = item.text
                // Example: with a stored value of 30 and intervals of 15, 30 and 60 minutes, only
                // the 30 button is checked; with -1, none is checked unless an interval has -1
                // minutes.
                isChecked = item.minutes == storedValue
                // The tint is picked once here from the initial checked state; this code does not
                // change it again after a click.
                buttonTintList = ColorStateList.valueOf(
                    if (isChecked) radioButtonColor else radioButtonBorderColor,
                )
            }
            radioButton.setOnSafeClickListener {
                // The interval's minutes, not its position in the list, are passed on as the job's
                // index.
                onReminderIntervalSelected(item.minutes)
            }
            binding.remindersRadioGroup.addView(radioButton)
        }
    }

    private fun onReminderIntervalSelected(minutes: Int) {
        // applyReminderSelection suspends while waiting for the permission result, so it runs in a
        // coroutine tied to the fragment's lifecycle, which cancels it when that lifecycle is
        // destroyed.
        lifecycleScope.launch {
            ReminderIntervalSelectedJob(minutes, this@RemindersFragment)()
        }
    }

    /**
     * Selection is allowed at once when the OS reports notifications enabled and the config equals
     * NavKey.ThirdKey.INSTANCE. Otherwise both the permission check and a fresh OS check must
     * pass, and if either fails the settings dialog is shown instead of recording the choice.
     */
    internal suspend fun applyReminderSelection(minutes: Int) {
        val viewModel = reminderViewModel
        val notificationPermissionEnabled = viewModel.isNotificationEnabled(requireContext())
        val subscriptionEnabled = notificationPermissionState.config == NavKey.ThirdKey.INSTANCE
        val shouldResetSubscription = notificationPermissionEnabled && subscriptionEnabled
        // The permission is requested even when notifications are disabled; the dialog is shown afterwards.
        val shouldAllowSelection = if (shouldResetSubscription) {
            true
        } else {
            // first() waits for the permission result. The OS state is read again after the
            // request, so a grant made here is taken into account.
            notificationPermissionState.checkEnabled(requireActivity()).first() &&
                viewModel.isNotificationEnabled(requireContext())
        }

        if (shouldAllowSelection) {
            // Records the minutes, then closes the sheet only when the parent is a
            // BottomSheetContainerFragment; for any other parent the safe cast gives null and
            // nothing closes.
            viewModel.analytics.select(minutes)
            (parentFragment as? BottomSheetContainerFragment)?.dismiss()
        } else {
            // On this path analytics.select is not called, so no choice is recorded; the confirm
            // action receives this fragment.
            alertDialog.showDialog(
                title = strings.localize("event.schedule.notifications_denied.title"),
                message = strings.localize("event.schedule.notifications_denied.message"),
                confirmActionText = strings.localize("common.settings"),
                confirmAction = OpenNotificationSettingsAction(this),
                cancelActionText = strings.localize("common.cancel"),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textStyles = Typography.textStyles
        // Title and subtitle both take their colors from the theme's reminders section; each
        // passes its own key and palette text color to resolveColor.
        val colors = AppTheme.current.reminders

        binding.root.setBackgroundColor(colors.background())

        binding.remindersTitle.apply {
            setTextColor(
                resolveColor(
                    ServiceLocator,
                    colors.colorKeys("title"),
                    ColorPalette.current().textColors.title,
                )
            )

            applyTextStyle(textStyles.styleFor("title", TextStyleName.titleM))
            text = strings.localize("event.reminders.title")
        }

        binding.remindersSubtitle.apply {
            setTextColor(
                resolveColor(
                    ServiceLocator,
                    colors.colorKeys("subtitle"),
                    ColorPalette.current().textColors.subtitle,
                )
            )

            applyTextStyle(textStyles.styleFor("subtitle", TextStyleName.bodyL))
            text = strings.localize("event.reminders.subtitle")
        }
    }
}
