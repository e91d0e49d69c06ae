/*
 * Runs once for each enqueued reminder. It reads the text and the session id from the input data,
 * makes sure the notification channel exists, and then posts a notification whose tap opens
 * MainActivity.
 */
package com.allevan.event.reminders.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.allevan.app.MainActivity
import com.allevan.starwarscelebration.R

/**
 * Posts the local reminder that ConcreteScheduleRemindersService enqueued: its "key.title" is the
 * text, its "key.scheduleItemId" the notification id, so each session keeps its own notification.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Without a title, nothing is posted and the work ends as failed.
        val text = inputData.getString("key.title") ?: return Result.failure()
        // A missing or non-numeric id becomes 0, so all such reminders share notification 0 and
        // replace one another.
        val id = inputData.getString("key.scheduleItemId")?.toLongOrNull() ?: 0L
        val channelId = applicationContext.getString(R.string.default_notification_channel_id)
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26 on. Creating a channel whose id already exists keeps the
        // user's settings for it, so every run may call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, "Default", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val intent = Intent(applicationContext, MainActivity::class.java).setAction(Intent.ACTION_MAIN)
        // The id is also the PendingIntent's request code, so each session keeps its own tap
        // intent; toInt keeps only the low 32 bits of the Long.
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_notif)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(applicationContext, id.toInt(), intent, PendingIntent.FLAG_IMMUTABLE))
            .build()
        // Posting under an id that is already shown replaces that notification: a second reminder
        // for session 42 replaces the first.
        manager.notify(id.toInt(), notification)
        return Result.success()
    }
}
