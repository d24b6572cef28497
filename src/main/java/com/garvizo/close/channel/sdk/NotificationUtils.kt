package com.garvizo.close.channel.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * Creates the notification channel that chat message notifications are posted on
 * (CloseChannelNotification builds them with the same channel id). Channels exist from Android O on.
 */
internal object NotificationUtils {
    fun createNotificationChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                context.getString(R.string.close_notification_messages_channel_id),
                context.getString(R.string.close_notification_messages_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
