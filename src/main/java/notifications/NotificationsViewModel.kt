/*
 * Reports whether notifications are enabled for the app, combining the system-wide switch with the
 * default channel's importance on Android O and later; the other constructor dependencies are
 * exposed as public properties for callers.
 */
package notifications

import analytics.PushNotificationsAnalytics
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import com.allevan.starwarscelebration.R
import app.localstorage.LocalStorageUrlSubstitutor
import reminders.ReminderRepository
import versionprovider.BuildConfigProvider
import widgets.WidgetProvider

class NotificationsViewModel(
    val eventRepository: ReminderRepository,
    val eventPreferences: LocalStorageUrlSubstitutor,
    val analytics: PushNotificationsAnalytics,
    private val appRuntime: BuildConfigProvider,
    val notificationPermissionState: WidgetProvider
) : ViewModel() {

    fun isNotificationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var enabled = manager.areNotificationsEnabled()
        // The channel check runs only when the app-level switch is already on, and the SDK level
        // comes from appRuntime rather than being read from Build.VERSION directly.
        if (enabled && appRuntime.sdkVersion() >= Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.default_notification_channel_id)
            val channel = manager.getNotificationChannel(channelId)
            // A missing channel yields null, which is not IMPORTANCE_NONE, so an uncreated channel
            // counts as enabled; only a channel whose importance is IMPORTANCE_NONE makes the
            // result false.
            enabled = channel?.importance != NotificationManager.IMPORTANCE_NONE
        }
        return enabled
    }
}
