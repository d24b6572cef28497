package app.race.ui

import androidx.core.app.NotificationManagerCompat

fun NotificationManagerCompat.isChannelEnabled(channelId: String): Boolean {
    var channelEnabled = true
    val channel = this.getNotificationChannelCompat(channelId)
    // Only an existing channel with importance NONE disables it; a lookup that returns null leaves
    // it enabled.
    if (channel != null && channel.importance == NotificationManagerCompat.IMPORTANCE_NONE) {
        channelEnabled = false
    }
    // A channel that is missing or not set to IMPORTANCE_NONE counts as enabled, but notifications
    // for the whole app must also be on.
    return channelEnabled && this.areNotificationsEnabled()
}
