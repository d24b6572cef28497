/*
 * Reads a push message or a launch Intent into one notification model, and turns that model into a
 * posted system notification. createNotificationForRemoteMessage writes the keys origin,
 * channel_id, chat_id, badge_number and info_space into the caller's Intent. from(Intent) reads
 * the same keys back when that Intent is delivered. sendNotification builds the notification and
 * posts it under an id derived from the tag.
 */
package com.garvizo.close.channel.sdk

import android.content.Intent

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class CloseChannelNotification private constructor(
    val origin: String?,
    val title: String?,
    val contentText: String?,
    val channelId: String?,
    val chatId: Long?,
    val openInInfoView: Boolean,
    val notificationTag: String?,
    val badgeNumber: Int?
) {
    /**
     * Equal tags give equal ids, so a later notification replaces an earlier one with the same
     * tag. Kotlin's nullable hashCode gives 0 for a null tag.
     */
    val notificationUniqueId: Int
        get() {
            return notificationTag.hashCode()
        }

    companion object {
        fun from(remoteMessage: RemoteMessage): CloseChannelNotification? {
            val data = remoteMessage.data
            val notification = remoteMessage.notification
            val origin = data["origin"]
            val channelId = data["channel_id"]
            // Accepts only an origin of exactly "close" with a non-empty channel_id; anything else
            // yields null.
            return if (origin == "close" && channelId?.isNotEmpty() == true) {
                val title = notification?.title
                val contentText = notification?.body
                // chat_id and badge_number must be numeric strings, for example "42" becomes 42L.
                // info_space is true only for "true" in any letter case, so a missing or other
                // value means false.
                val chatId = data["chat_id"]?.toLong()
                val badgeNumber = data["badge_number"]?.toInt()
                val openInInfoView = data["info_space"]?.toBoolean() ?: false
                val notificationTag = notification?.tag
                CloseChannelNotification(origin, title, contentText, channelId, chatId, openInInfoView,
                        notificationTag, badgeNumber)
            } else {
                null
            }
        }

        fun from(intent: Intent): CloseChannelNotification? {
            val origin = intent.getStringExtra("origin")
            val channelId = intent.getStringExtra("channel_id")
            return if (origin == "close" && channelId?.isNotEmpty() == true) {
                // hasExtra keeps absent keys null instead of letting them take the -1 or 0
                // defaults.
                val chatId = if (intent.hasExtra("chat_id")) intent.getLongExtra("chat_id", -1L) else null
                val badgeNumber = if (intent.hasExtra("badge_number")) intent.getIntExtra("badge_number", 0) else null
                // info_space may arrive as the string "true" or as the boolean written by
                // createNotificationForRemoteMessage. A boolean extra reads as null through
                // getStringExtra, so the boolean lookup follows.
                val openInInfoView = intent.getStringExtra("info_space")?.let { it == "true" } ?: intent.getBooleanExtra("info_space", false)
                CloseChannelNotification(origin, null, null, channelId, chatId, openInInfoView, null, badgeNumber)
            } else {
                null
            }
        }
    }

    /**
     * Android O and later need a notification channel id taken from resources; earlier versions
     * use the channel-less constructor.
     */
    private fun getGeneralNotificationBuilder(context: android.content.Context): NotificationCompat.Builder {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getNotificationBuilderFromO(context)
        } else {
            @Suppress("DEPRECATION")
            NotificationCompat.Builder(context)
        }
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.O)
    private fun getNotificationBuilderFromO(context: android.content.Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, context.getString(R.string.close_notification_messages_channel_id))
    }

    fun createNotificationForRemoteMessage(
        context: android.content.Context,
        notificationIntent: Intent,
        smallIcon: Int = R.drawable.close_icon_notification,
        priority: Int = NotificationCompat.PRIORITY_HIGH,
        color: Int? = null
    ): android.app.Notification {
        notificationIntent.putExtra("origin", "close")
        notificationIntent.putExtra("channel_id", channelId)

        // Becomes the PendingIntent request code, and stays 0 when chatId is null. Different codes
        // keep the PendingIntents of different chats apart, while FLAG_UPDATE_CURRENT refreshes
        // the extras of an existing one. toInt keeps the low 32 bits, so 4294967297 becomes 1.
        var chatIdAsInt = 0

        chatId?.let {
            notificationIntent.putExtra("chat_id", it)
            chatIdAsInt = it.toInt()
        }

        badgeNumber?.let {
            notificationIntent.putExtra("badge_number", it)
        }

        notificationIntent.putExtra("info_space", openInInfoView)

        val pendingIntent = android.app.PendingIntent.getActivity(context, chatIdAsInt, notificationIntent,
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    // From Android S an explicit mutability flag is required; FLAG_MUTABLE is the
                    // one chosen.
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_MUTABLE
                } else {
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT
                })
        val notificationBuilder = getGeneralNotificationBuilder(context).apply {
            setContentTitle(title)
            setContentText(contentText)
            setSmallIcon(smallIcon)
            setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI)
            setContentIntent(pendingIntent)
            setPriority(priority)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            if (color != null) {
                setColor(color)
            }

            // Notifications for the same chat share a group keyed by the chat id's decimal string.
            chatId?.let {
                setGroup(it.toString())
            }
        }
        notificationBuilder.setAutoCancel(true)
        return notificationBuilder.build()
    }

    fun sendNotification(
        context: android.content.Context,
        notificationIntent: Intent,
        smallIcon: Int = R.drawable.close_icon_notification,
        priority: Int = NotificationCompat.PRIORITY_HIGH,
        color: Int? = null
    ) {
        val notification = createNotificationForRemoteMessage(context, notificationIntent, smallIcon, priority, color)
        val notificationManager = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // Notifications with equal tags, including all untagged ones, replace each other.
        notificationManager.notify(notificationUniqueId, notification)
    }
}
