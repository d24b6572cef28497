/*
 * Holds a single unread count. The annotation makes Moshi serialize it through
 * NotificationsUnreadJsonAdapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsUnread(val count : Int)
