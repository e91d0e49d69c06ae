/*
 * Handles Firebase Cloud Messaging callbacks. onMessageReceived builds a system notification whose
 * tap opens MainActivity and may carry a Route taken from the "onTap" data entry. onNewToken
 * registers the new push token on a lazily resolved coroutine scope and creates the default
 * notification channel on Android O and later. It then passes platform, app version, carrier,
 * device and OS attributes to k_2.f along with the resolved RemoteStateListener. onSendError only
 * logs.
 */
package com.allevan.app.notification.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.appcompat.widget.k_2
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.allevan.app.MainActivity
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.lorroren.navigation.route.Route
import com.allevan.starwarscelebration.R
import app.util.FeatureUtils
import common.services
import app.notification.ContentRepository
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import app.remotestate.RemoteStateListener
import app.runtime.AppRuntime

class NotificationMessagingService : FirebaseMessagingService() {

    /**
     * This is resolved on first access and used only by onNewToken.
     */
    private val scope by lazy(SingleThreadScopeFactory(services, "singleThreadScope", arrayOf<Any>()))

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FeatureUtils.logDebug(services.logger, "Notification Message received", null, null, arrayOf(), 0)
        // Data-only messages have no notification block, so they fall through and show nothing.
        if (remoteMessage.notification != null) {

            val title = remoteMessage.notification?.title
            val message = remoteMessage.notification?.body
            // A missing key or a value that fails to decode as a Route both leave onTap null, and
            // the notification then opens MainActivity with no route extra.
            val onTap = remoteMessage.data[ON_TAP_KEY]
                ?.let { data ->
                    try {
                        Json.decodeFromString(Route.serializer(), data)
                    } catch (cause: Throwable) {
                        // Data couldn't be parsed in a valid destination
                        FeatureUtils.logWarn(services.logger, "Couldn't resolve route", null, cause, arrayOf(), 0)
                        null
                    }
                }

            // This is the same channel id that onNewToken registers on Android O and later.
            val channelId =
                getString(R.string.default_notification_channel_id)
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)

            notificationBuilder.setSmallIcon(R.drawable.ic_notif)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(message)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(defaultSoundUri)

            val notificationManager =
                applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val bundle = Bundle()

            // The Route is encoded again with the registry's Json instance, so the extra holds
            // that serializer's output rather than the raw data string.
            onTap?.let {
                val jsonProvider = services.resolve<Json>()
                val route = jsonProvider.encodeToString(it)
                bundle.putString(ON_TAP_KEY, route)
            }

            val intent = Intent(this, MainActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                putExtras(bundle)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras each time, so the latest route wins.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            notificationBuilder.setContentIntent(pendingIntent)

            // The fixed id 0 means each new notification replaces the one still showing.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    override fun onNewToken(newToken: String) {
        FeatureUtils.logDebug(services.logger, "Refreshed Firebase FCM token", null, null, arrayOf(), 0)
        val repository: ContentRepository = services.resolve()
        // Registration runs asynchronously, and the rest of onNewToken does not wait for it.
        scope.launch {
            repository.registerPushToken(newToken)
        }
        // Notification channels exist only from Android O. Creating one again with the same id on
        // each token refresh does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId =
                getString(R.string.default_notification_channel_id)
            val channel = NotificationChannel(
                channelId,
                "Default", NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager =
                applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val telephonyManager =
            applicationContext.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        val remoteStateListener: RemoteStateListener = services.resolve()
        val appRuntime: AppRuntime = services.resolve()
        // A null operator name is sent as an empty string.
        val operatorName = telephonyManager.simOperatorName
        // Each call passes one attribute name, a JSON string value, the APP domain and false,
        // along with the listener.
        k_2.f(
            remoteStateListener,
            "platform",
            JsonPrimitive("android"),
            RemoteStateEntry.Domain.APP,
            false
        )
        k_2.f(
            remoteStateListener,
            "app_version",
            JsonPrimitive("3.0.0"),
            RemoteStateEntry.Domain.APP,
            false
        )
        k_2.f(
            remoteStateListener,
            "carrier",
            JsonPrimitive(operatorName ?: ""),
            RemoteStateEntry.Domain.APP,
            false
        )
        // Manufacturer and model are joined with one space; for example, "Maker" and "Model 5"
        // give "Maker Model 5".
        k_2.f(
            remoteStateListener,
            "device",
            JsonPrimitive("${appRuntime.manufacturer()} ${appRuntime.model()}"),
            RemoteStateEntry.Domain.APP,
            false
        )
        // The SDK version number is sent as a string, so 34 becomes "34".
        k_2.f(
            remoteStateListener,
            "os_version",
            JsonPrimitive(appRuntime.sdkVersion().toString()),
            RemoteStateEntry.Domain.APP,
            false
        )
    }

    override fun onSendError(message: String, e: Exception) {
        FeatureUtils.logError(services.logger, "Error $message happened: $e", null, e)
    }

    companion object {
        private const val ON_TAP_KEY = "onTap"
    }
}
